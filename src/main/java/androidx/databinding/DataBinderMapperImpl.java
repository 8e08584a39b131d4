/*
 * Maps each of the app's three binding layouts to its generated binding class. getDataBinder
 * builds a binding only when both the layout id and the root view's tag name the same known
 * layout. getLayoutId turns such a tag back into its layout id. The multi-root overload and the BR
 * id lookup both always return null.
 */
package androidx.databinding;

import android.view.View;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.databinding.ActivityStepBindingImpl;
import com.braletro.rubikscube.databinding.ActivityTimerBindingImpl;
import com.braletro.rubikscube.databinding.FragmentClassBindingImpl;

/**
 * The mapper that DataBindingUtil loads: it finds the binding class of each of the app's binding
 * layouts from the layout id and the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layout writes this tag on its root view, and the tag is how the layout is
        // recognised, so an untagged view is an error rather than a null result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both checks must pass: the id says which layout was asked for, and the tag confirms that
        // the view came from it. For example, activity_timer's id with tag
        // "layout/activity_step_0" matches nothing and ends in null.
        if (layoutId == R.layout.activity_step && "layout/activity_step_0".equals(tag)) {
            return new ActivityStepBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_timer && "layout/activity_timer_0".equals(tag)) {
            return new ActivityTimerBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_class && "layout/fragment_class_0".equals(tag)) {
            return new FragmentClassBindingImpl(component, view);
        }
        // Reached when the id or the tag fits none of the three layouts.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is switched on as an empty string so the switch does not throw, and it ends
        // in the default branch.
        switch (tag == null ? "" : tag) {
            case "layout/activity_step_0":
                return R.layout.activity_step;
            case "layout/activity_timer_0":
                return R.layout.activity_timer;
            case "layout/fragment_class_0":
                return R.layout.fragment_class;
            default:
                // 0 signals that the tag belongs to none of these layouts.
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
