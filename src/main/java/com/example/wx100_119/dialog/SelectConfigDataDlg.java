/*
 * A three-column grid backed by ChoseConfigDataAdapter over a copy of the options. A tap toggles
 * that option in the adapter's selected collection and redraws the cell. Confirm builds the result
 * in the options' order, dismisses the dialog, and then calls the listener if one is set.
 */
package com.example.wx100_119.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.adapters.ChoseConfigDataAdapter;
import com.shuiguo.weiyi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick several of the options; a tap selects or deselects one, and confirm hands
 * the picked ones, in the options' order, to the listener.
 */
public class SelectConfigDataDlg extends Dialog {
    private OnSelectFinishListener listener;

    public interface OnSelectFinishListener {
        void onSelectFinish(List<String> selectedData);
    }

    public SelectConfigDataDlg(Context context, List<String> options) {
        super(context);
        setContentView(R.layout.dialog_select_config);
        // Click positions are looked up in options, which matches this copy because both share the
        // same order when built.
        ChoseConfigDataAdapter adapter = new ChoseConfigDataAdapter(R.layout.item_config_data, new ArrayList<>(options));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            String item = options.get(position);
            // remove returns false when the item was not selected, so it is then added. Tapping
            // "A" once selects it, and tapping it again removes it.
            if (!adapter.getSelectedItems().remove(item)) {
                adapter.getSelectedItems().add(item);
            }
            // Redraws only the tapped cell.
            adapter.notifyItemChanged(position);
        });
        RecyclerView list = findViewById(R.id.config_list);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(adapter);
        findViewById(R.id.config_confirm).setOnClickListener(v -> {
            // Starting from options and keeping only the selected items gives the options' order,
            // not the tap order. With options [A, B, C] and taps on C then A, the result is [A,
            // C].
            List<String> selected = new ArrayList<>(options);
            selected.retainAll(adapter.getSelectedItems());
            // The dialog is dismissed before the listener runs.
            dismiss();
            if (listener != null) {
                listener.onSelectFinish(selected);
            }
        });
    }

    public void setOnSelectFinishListener(OnSelectFinishListener listener) {
        this.listener = listener;
    }
}
