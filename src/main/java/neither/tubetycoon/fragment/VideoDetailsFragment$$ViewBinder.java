/*
 * Copies each required view of the video details layout into the matching field of a
 * VideoDetailsFragment, and later clears those fields. bind looks each id up in the source through
 * the Finder, casts the view to the field's declared type and assigns it. unbind sets the same
 * fields back to null. The fragment calls bind through ButterKnife once its view is inflated, so
 * every field here is usable only between bind and unbind.
 */
package neither.tubetycoon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import neither.tubetycoon.R;

public class VideoDetailsFragment$$ViewBinder<T extends neither.tubetycoon.fragment.VideoDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted string
        // names the field in that error, so a layout that drops any of these ids breaks binding
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar'");
        // castView converts the view to the field's declared type, here ImageView, and fails with
        // the same description if the layout holds a view of another type.
        target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
        view = finder.findRequiredView(source, R.id.tvNickname, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.tvNickname, "field 'mTvNickname'");
        // tvSuscriber and tvSubscriber are separate ids feeding separate fields: the fragment
        // shows the channel-wide total in the first and this video's count in the second.
        view = finder.findRequiredView(source, R.id.tvSuscriber, "field 'mTvSuscriber'");
        target.mTvSuscriber = finder.castView(view, R.id.tvSuscriber, "field 'mTvSuscriber'");
        view = finder.findRequiredView(source, R.id.tvViews, "field 'mTvTotalsViews'");
        target.mTvTotalsViews = finder.castView(view, R.id.tvViews, "field 'mTvTotalsViews'");
        view = finder.findRequiredView(source, R.id.tvLike, "field 'mTvLike'");
        target.mTvLike = finder.castView(view, R.id.tvLike, "field 'mTvLike'");
        view = finder.findRequiredView(source, R.id.tvUnlike, "field 'mTvUnlike'");
        target.mTvUnlike = finder.castView(view, R.id.tvUnlike, "field 'mTvUnlike'");
        view = finder.findRequiredView(source, R.id.tvOrganicView, "field 'mTvOrganicView'");
        target.mTvOrganicView = finder.castView(view, R.id.tvOrganicView, "field 'mTvOrganicView'");
        view = finder.findRequiredView(source, R.id.tvMarketingCampaign, "field 'mTvMarketingCampaign'");
        target.mTvMarketingCampaign = finder.castView(view, R.id.tvMarketingCampaign, "field 'mTvMarketingCampaign'");
        view = finder.findRequiredView(source, R.id.tvSubscriber, "field 'mTvSubscriber'");
        target.mTvSubscriber = finder.castView(view, R.id.tvSubscriber, "field 'mTvSubscriber'");
        view = finder.findRequiredView(source, R.id.tvMoney, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tvMoney, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tvVideoTitle, "field 'mTvVideoTitle'");
        target.mTvVideoTitle = finder.castView(view, R.id.tvVideoTitle, "field 'mTvVideoTitle'");
        view = finder.findRequiredView(source, R.id.imgMain, "field 'imgMain'");
        target.imgMain = finder.castView(view, R.id.imgMain, "field 'imgMain'");
        view = finder.findRequiredView(source, R.id.mainWrapper, "field 'mainWrapper'");
        target.mainWrapper = finder.castView(view, R.id.mainWrapper, "field 'mainWrapper'");
        view = finder.findRequiredView(source, R.id.footerWrapper, "field 'footerWrapper'");
        target.footerWrapper = finder.castView(view, R.id.footerWrapper, "field 'footerWrapper'");
        // The id rvComments feeds the field rvComment, and the two differing names are matched
        // only through this line.
        view = finder.findRequiredView(source, R.id.rvComments, "field 'rvComment'");
        target.rvComment = finder.castView(view, R.id.rvComments, "field 'rvComment'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        // No cast is made because emptyView is declared as a plain View.
        target.emptyView = view;
    }
    @Override
    public void unbind(T target) {
        // Dropping every reference lets the destroyed view hierarchy be collected, so the fragment
        // must not touch these fields after this runs.
        target.mImgAvatar = null;
        target.mTvNickname = null;
        target.mTvSuscriber = null;
        target.mTvTotalsViews = null;
        target.mTvLike = null;
        target.mTvUnlike = null;
        target.mTvOrganicView = null;
        target.mTvMarketingCampaign = null;
        target.mTvSubscriber = null;
        target.mTvMoney = null;
        target.mTvVideoTitle = null;
        target.imgMain = null;
        target.mainWrapper = null;
        target.footerWrapper = null;
        target.rvComment = null;
        target.emptyView = null;
    }
}
