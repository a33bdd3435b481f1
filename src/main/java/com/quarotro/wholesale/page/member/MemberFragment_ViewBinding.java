/*
 * Binds the single container view from the MemberFragment layout into its fragmentContainerView
 * field and clears it on unbind. The lookup throws if the layout lacks that id, and a second
 * unbind throws as well.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;

    public MemberFragment_ViewBinding(MemberFragment _this, View source) {
        this.target = _this;
        _this.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MemberFragment _this = this.target;
        // target doubles as the already-unbound flag, since it is cleared on the first call.
        if (_this != null) {
            this.target = null;
            _this.fragmentContainerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
