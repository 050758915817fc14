/*
 * Connects a BedroomFragment to its inflated layout. bind looks up eight views by id, casts each
 * one into the matching fragment field, and wires clicks on two more views to the fragment's
 * showRanking and upgrade methods. unbind later drops the eight field references. bind must run
 * after the layout exists and before the fragment reads any bound field; the fragment starts it
 * from onCreateView.
 */
package neither.tubetycoon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdView;

import neither.tubetycoon.R;

public class BedroomFragment$$ViewBinder<T extends BedroomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so every one of these views must exist in it. castView converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.imgSleep, "field 'imgSleep'");
    target.imgSleep = finder.castView(view, R.id.imgSleep, "field 'imgSleep'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.upgradeWrapper, "field 'mUpgradeWrapper'");
    target.mUpgradeWrapper = finder.castView(view, R.id.upgradeWrapper, "field 'mUpgradeWrapper'");
    view = finder.findRequiredView(source, R.id.textWrapper, "field 'textWrapper'");
    target.textWrapper = finder.castView(view, R.id.textWrapper, "field 'textWrapper'");
    view = finder.findRequiredView(source, R.id.footerWrapper, "field 'footer'");
    target.footer = finder.castView(view, R.id.footerWrapper, "field 'footer'");
    view = finder.findRequiredView(source, R.id.rvRanking, "field 'rvRanking'");
    target.rvRanking = finder.castView(view, R.id.rvRanking, "field 'rvRanking'");
    view = finder.findRequiredView(source, R.id.rankingSubWrapper, "field 'rankingSubWrapper'");
    target.rankingSubWrapper = finder.castView(view, R.id.rankingSubWrapper, "field 'rankingSubWrapper'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adview'");
    target.adview = finder.castView(view, R.id.adView, "field 'adview'");
    view = finder.findRequiredView(source, R.id.btnRanking, "method 'showRanking'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one's handling has
    // cleared, so a quick double tap runs showRanking or upgrade once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showRanking();
      }
    });
    view = finder.findRequiredView(source, R.id.mask, "method 'upgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.upgrade();
      }
    });
  }

  /**
   * Only the eight field references are cleared; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.imgSleep = null;
    target.mProgressBar = null;
    target.mUpgradeWrapper = null;
    target.textWrapper = null;
    target.footer = null;
    target.rvRanking = null;
    target.rankingSubWrapper = null;
    target.adview = null;
  }
}
