/*
 * Maps a layout id and its inflated root view to the generated binding class for that layout.
 * getDataBinder reads the tag on the root view and returns a binding only when the layout id and
 * the tag both name the same layout in its "_0" form. A null tag or any mismatch throws, so no
 * binding is ever built for the wrong view.
 */
package androidx.databinding;

import android.view.View;

import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.databinding.ActivityShopAddressDetailsBindingImpl;
import com.garvanix.aeps.sdk.databinding.CustomerKycDetailsFragmentBindingImpl;
import com.garvanix.aeps.sdk.databinding.CustomerShopDetailsFragmentBindingImpl;
import com.garvanix.aeps.sdk.databinding.FragmentSelectBankBindingImpl;
import com.garvanix.aeps.sdk.databinding.FragmentSelfieAuthBindingImpl;

/** The app's layout-to-binding map: each data-binding layout and the binding that its root tag names. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The tag is checked before any comparison, so a root view without a tag fails here with
        // its own message rather than as an invalid tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both tests must hold: for example, layoutId fragment_select_bank with tag
        // "layout/fragment_select_bank_0" gives FragmentSelectBankBindingImpl, while the same id
        // with any other tag falls through to the next branch.
        if (layoutId == R.layout.fragment_select_bank && "layout/fragment_select_bank_0".equals(tag)) {
            return new FragmentSelectBankBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_selfie_auth && "layout/fragment_selfie_auth_0".equals(tag)) {
            return new FragmentSelfieAuthBindingImpl(component, view);
        } else if (layoutId == R.layout.customer_shop_details_fragment && "layout/customer_shop_details_fragment_0".equals(tag)) {
            return new CustomerShopDetailsFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_shop_address_details && "layout/activity_shop_address_details_0".equals(tag)) {
            return new ActivityShopAddressDetailsBindingImpl(component, view);
        } else if (layoutId == R.layout.customer_kyc_details_fragment && "layout/customer_kyc_details_fragment_0".equals(tag)) {
            return new CustomerKycDetailsFragmentBindingImpl(component, view);
        }
        // Reached when no branch matched both the id and the tag; the message carries both values.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
