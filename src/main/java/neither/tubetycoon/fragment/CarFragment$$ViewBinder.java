/*
 * Binds CarFragment's single rvCategories field to the RecyclerView with that id, failing when the
 * layout lacks it, and clears the reference again in unbind.
 */
package neither.tubetycoon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import neither.tubetycoon.R;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCategories, "field 'rvCategories'");
    target.rvCategories = finder.castView(view, R.id.rvCategories, "field 'rvCategories'");
  }

  @Override public void unbind(T target) {
    target.rvCategories = null;
  }
}
