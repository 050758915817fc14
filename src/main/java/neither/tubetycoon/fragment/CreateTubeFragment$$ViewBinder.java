/*
 * Connects CreateTubeFragment to its inflated layout. bind looks up each required view by id,
 * casts it into the matching field on the target, and attaches click handlers for the title-edit
 * and create buttons. unbind clears the same fields, so the fragment holds no views once it is
 * unbound. The fragment is expected to call bind after inflating and before touching any field.
 */
package neither.tubetycoon.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hanks.htextview.HTextView;

import neither.tubetycoon.R;

/**
 * Works for CreateTubeFragment and any subclass of it, since the fields and handlers it touches
 * belong to that class.
 */
public class CreateTubeFragment$$ViewBinder<T extends CreateTubeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvVideoTitle, "field 'mTvVideoTitle'");
    target.mTvVideoTitle = finder.castView(view, R.id.tvVideoTitle, "field 'mTvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tvLike, "field 'mTvLike'");
    target.mTvLike = finder.castView(view, R.id.tvLike, "field 'mTvLike'");
    view = finder.findRequiredView(source, R.id.tvUnlike, "field 'mTvUnlike'");
    target.mTvUnlike = finder.castView(view, R.id.tvUnlike, "field 'mTvUnlike'");
    view = finder.findRequiredView(source, R.id.tvViews, "field 'mTvView'");
    target.mTvView = finder.castView(view, R.id.tvViews, "field 'mTvView'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tvStatus, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.spinnerCampaign, "field 'mSpinnerAds'");
    target.mSpinnerAds = finder.castView(view, R.id.spinnerCampaign, "field 'mSpinnerAds'");
    view = finder.findRequiredView(source, R.id.footerWrapper, "field 'mFooterWrapper'");
    target.mFooterWrapper = finder.castView(view, R.id.footerWrapper, "field 'mFooterWrapper'");
    // mBtnCreate holds the wrapper group with id btnCreateWrapper. The click handler below goes on
    // a separate view with id btnCreate, which is never stored in a field.
    view = finder.findRequiredView(source, R.id.btnCreateWrapper, "field 'mBtnCreate'");
    target.mBtnCreate = finder.castView(view, R.id.btnCreateWrapper, "field 'mBtnCreate'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btnEditTitle, "field 'mBtnEditTitle' and method 'editVideoTitle'");
    target.mBtnEditTitle = finder.castView(view, R.id.btnEditTitle, "field 'mBtnEditTitle'");
    // The debouncing listener drops a second click that arrives right after the first, so a fast
    // double tap opens only one edit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editVideoTitle();
      }
    });
    // The view is used only to attach the listener and is not kept, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnCreate, "method 'createNewVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createNewVideo();
      }
    });
  }

  /**
   * Only the ten bound fields are nulled. The click listeners stay on their views, which are
   * released together with the layout.
   */
  @Override public void unbind(T target) {
    target.mTvVideoTitle = null;
    target.mTvLike = null;
    target.mTvUnlike = null;
    target.mTvView = null;
    target.mTvStatus = null;
    target.mProgressBar = null;
    target.mSpinnerAds = null;
    target.mFooterWrapper = null;
    target.mBtnCreate = null;
    target.mBtnEditTitle = null;
  }
}
