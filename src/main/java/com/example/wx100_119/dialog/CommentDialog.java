/*
 * A dialog anchored to the bottom of the screen with an input field and a send button. Send trims
 * the text, shows a toast when nothing is left, and otherwise passes the text to the listener if
 * one is set. It neither dismisses itself nor clears the input, so the caller must do either.
 */
package com.example.wx100_119.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.shuiguo.weiyi.R;

/**
 * An input bar at the bottom of the screen; send hands the written comment to the listener.
 */
public class CommentDialog extends Dialog {
    private CommentListener commentListener;

    public interface CommentListener {
        void comment(String content);
    }

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_comment);
        getWindow().setGravity(Gravity.BOTTOM);
        EditText input = findViewById(R.id.comment_input);
        findViewById(R.id.comment_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(context, "说点什么吧", Toast.LENGTH_SHORT).show();
            } else if (commentListener != null) {
                commentListener.comment(content);
            }
        });
    }

    /**
     * Can be set or replaced any time before send, because the click handler reads the field at
     * click time.
     */
    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }
}
