/*
 * Wires the video list and the empty-state view from an inflated layout into the fragment's
 * fields, and clears both fields on unbind.
 */
package neither.tubetycoon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import neither.tubetycoon.R;

public class MyVideoFragment$$ViewBinder<T extends neither.tubetycoon.fragment.MyVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field is looked up under the rvCategories id rather than one named after the field.
    // findRequiredView fails binding when that id is absent.
    view = finder.findRequiredView(source, R.id.rvCategories, "field 'rvVideos'");
    target.rvVideos = finder.castView(view, R.id.rvCategories, "field 'rvVideos'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = view;
  }

  @Override public void unbind(T target) {
    target.rvVideos = null;
    target.emptyView = null;
  }
}
