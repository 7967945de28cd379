/*
 * Connects an EditUserInfoActivity's layout to its fields and its click handling. The constructor
 * looks up nine display views by resource id and stores them on the activity. It then finds ten
 * clickable rows and buttons, keeps each in a field of this object, and routes every click to the
 * activity's single onClick(View). unbind() undoes this once: it nulls the activity's view fields
 * and detaches and drops every listener, and a second call throws. The layout holding all these
 * ids must already be inflated under source, since each lookup is required and fails on an absent
 * id or a view of another type.
 */
package com.example.wx100_119.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuiguo.weiyi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being filled. It is set to null by the first unbind, and unbind reads that null
     * to reject a repeat call.
     */
    public EditUserInfoActivity target;

    /**
     * Each clickable view is held here rather than on the activity, because the activity only
     * receives the click callback; unbind needs these references to detach the listeners.
     */
    public View backView;
    public View saveBtnView;
    public View headPhotoRlView;
    public View nickRlView;
    public View constellationRlView;
    public View workAddressRlView;
    public View homeAddressRvView;
    public View heightRlView;
    public View occupationRlView;
    public View filmRlView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source)
    {
        this.target = target;

        // Scratch reference reused for every clickable lookup; each result is copied into its own
        // field before the variable is overwritten by the next lookup.
        View view;
        // The description string names the receiving member and is used in the failure message
        // when the id is missing or the view cannot be cast to the requested class.
        target.headPhoto = Utils.findRequiredViewAsType(source, R.id.headPhoto, "field 'headPhoto'", CircleImageView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
        target.workAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'workAddressTv'", TextView.class);
        target.homeAddressTv = Utils.findRequiredViewAsType(source, R.id.home_address_tv, "field 'homeAddressTv'", TextView.class);
        target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
        target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupationTv'", TextView.class);
        target.filmTv = Utils.findRequiredViewAsType(source, R.id.film_tv, "field 'filmTv'", TextView.class);
        // Every listener is a DebouncingOnClickListener, which ignores clicks that arrive before
        // it re-enables itself, so a quick double tap reaches onClick only once.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners pass the clicked view straight through, so the activity's one
                // onClick must tell back, save and each row apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headPhotoRl, "method 'onClick'");
        headPhotoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickRl, "method 'onClick'");
        nickRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constellation_rl, "method 'onClick'");
        constellationRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_address_rl, "method 'onClick'");
        this.workAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_address_rv, "method 'onClick'");
        this.homeAddressRvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.height_rl, "method 'onClick'");
        this.heightRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.occupation_rl, "method 'onClick'");
        this.occupationRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.film_rl, "method 'onClick'");
        this.filmRlView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copying target into a local lets the field be nulled first while the activity's fields
        // are still cleared through the local.
        final EditUserInfoActivity editUserInfoActivity = this.target;
        if (editUserInfoActivity != null) {
            this.target = null;
            editUserInfoActivity.headPhoto = null;
            editUserInfoActivity.nick = null;
            editUserInfoActivity.sexTv = null;
            editUserInfoActivity.constellationTv = null;
            editUserInfoActivity.workAddressTv = null;
            editUserInfoActivity.homeAddressTv = null;
            editUserInfoActivity.heightTv = null;
            editUserInfoActivity.occupationTv = null;
            editUserInfoActivity.filmTv = null;

            // Each listener is removed before the reference is dropped because the anonymous
            // listeners capture target; a view that outlived unbind would otherwise keep the
            // activity reachable and could still call its onClick.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.saveBtnView.setOnClickListener(null);
            this.saveBtnView = null;
            this.headPhotoRlView.setOnClickListener(null);
            this.headPhotoRlView = null;
            this.nickRlView.setOnClickListener(null);
            this.nickRlView = null;
            this.constellationRlView.setOnClickListener(null);
            this.constellationRlView = null;
            this.workAddressRlView.setOnClickListener(null);
            this.workAddressRlView = null;
            this.homeAddressRvView.setOnClickListener(null);
            this.homeAddressRvView = null;
            this.heightRlView.setOnClickListener(null);
            this.heightRlView = null;
            this.occupationRlView.setOnClickListener(null);
            this.occupationRlView = null;
            this.filmRlView.setOnClickListener(null);
            this.filmRlView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind after the first
        // one cleared everything.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
