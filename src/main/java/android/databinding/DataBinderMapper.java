/*
 * Turns a layout id and its inflated view into the generated binding for that layout, passing the
 * component straight to that binding's static bind. Each of the six known layouts has its own
 * case. Any other id gives null.
 */
package android.databinding;

import android.view.View;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.databinding.FragmentInstagramBinding;
import com.zenlalix.fitcut.databinding.FragmentLineBinding;
import com.zenlalix.fitcut.databinding.FragmentTwitterBinding;
import com.zenlalix.fitcut.databinding.FragmentWhatsappBinding;
import com.zenlalix.fitcut.databinding.TempFilesItemBinding;
import com.zenlalix.fitcut.databinding.YoutubeBinding;

/**
 * Gives DataBindingUtil the binding class of each bound layout.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_instagram:
                return FragmentInstagramBinding.bind(view, bindingComponent);
            case R.layout.fragment_line:
                return FragmentLineBinding.bind(view, bindingComponent);
            case R.layout.fragment_twitter:
                return FragmentTwitterBinding.bind(view, bindingComponent);
            case R.layout.fragment_whatsapp:
                return FragmentWhatsappBinding.bind(view, bindingComponent);
            // The fragment_youtube layout binds through YoutubeBinding, so this class name does
            // not follow the Fragment…Binding pattern of the other screens.
            case R.layout.fragment_youtube:
                return YoutubeBinding.bind(view, bindingComponent);
            case R.layout.tempfiles_item:
                return TempFilesItemBinding.bind(view, bindingComponent);
        }
        // Any id not listed, such as a layout without data binding, reaches this line, so callers
        // get null rather than an exception.
        return null;
    }
}
