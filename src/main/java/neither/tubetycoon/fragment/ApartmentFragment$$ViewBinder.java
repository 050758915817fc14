/*
 * Links ApartmentFragment's rvCategories field to the view with that id, which is a required view,
 * so binding fails if it is absent. ButterKnife.bind in the fragment reaches bind here, and unbind
 * clears the field.
 */
package neither.tubetycoon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import neither.tubetycoon.R;

public class ApartmentFragment$$ViewBinder<T extends ApartmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCategories, "field 'rvCategories'");
    // castView returns the found view typed as the field's RecyclerView.
    target.rvCategories = finder.castView(view, R.id.rvCategories, "field 'rvCategories'");
  }

  @Override public void unbind(T target) {
    target.rvCategories = null;
  }
}
