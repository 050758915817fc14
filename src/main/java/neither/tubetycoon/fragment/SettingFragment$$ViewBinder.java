/*
 * Binds the settings screen. It fills the fragment's sound switch and three text fields from the
 * inflated layout, and attaches click handlers to five buttons that call the matching fragment
 * methods. unbind clears only the four view fields, and the click listeners stay on their buttons.
 */
package neither.tubetycoon.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import neither.tubetycoon.R;

public class SettingFragment$$ViewBinder<T extends neither.tubetycoon.fragment.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids fails binding
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.cbswitch, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.cbswitch, "field 'mSwitch'");
    view = finder.findRequiredView(source, R.id.tvLanguage, "field 'mTvLanguage'");
    target.mTvLanguage = finder.castView(view, R.id.tvLanguage, "field 'mTvLanguage'");
    view = finder.findRequiredView(source, R.id.tvNickname, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvNickname, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvGameDifficulty, "field 'mTvGameDifficulty'");
    target.mTvGameDifficulty = finder.castView(view, R.id.tvGameDifficulty, "field 'mTvGameDifficulty'");
    view = finder.findRequiredView(source, R.id.btnGameDifficulty, "method 'changeGameMode'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its posted
    // re-enable has run, so a quick double tap calls changeGameMode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeGameMode();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPurchase, "method 'purchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.purchase();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLanguage, "method 'changeLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.btnChangeNickName, "method 'changeName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeName();
      }
    });
    // The sound button drives the switch through toggleSound; the switch itself gets no listener
    // here.
    view = finder.findRequiredView(source, R.id.btnSound, "method 'toggleSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleSound();
      }
    });
  }

  /**
   * Only field references are cleared. The anonymous listeners set in bind still capture target.
   */
  @Override public void unbind(T target) {
    target.mSwitch = null;
    target.mTvLanguage = null;
    target.mTvName = null;
    target.mTvGameDifficulty = null;
  }
}
