/*
 * Shows and edits the user's settings: background music, interface language, nickname and game
 * difficulty, each persisted through AppPref. onActivityCreated fills the bound views from the
 * saved values. Each button handler opens a dialog or flips the switch, then writes the choice
 * back to AppPref. Where needed, it also tells the hosting NavigationDrawerActivity or the
 * MyApplication object. Several handlers cast getActivity() or its application context to those
 * classes, so the fragment relies on that host and that application class.
 */
package neither.tubetycoon.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import neither.tubetycoon.MyApplication;
import neither.tubetycoon.R;
import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.model.EventProgressBarUpdate;
import neither.tubetycoon.utils.AppPref;
import neither.tubetycoon.utils.MiscUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for show setting.
 */
public class SettingFragment extends BaseBusFragment {

    @Bind(R.id.cbswitch)
    Switch mSwitch;
    @Bind(R.id.tvLanguage)
    TextView mTvLanguage;

    @Bind(R.id.tvNickname)
    TextView mTvName;

    @Bind(R.id.tvGameDifficulty)
    TextView mTvGameDifficulty;

    @OnClick(R.id.btnGameDifficulty)
    void changeGameMode() {
        // Array order fixes the stored mode number, because the picked index plus one is saved;
        // picking Medium, index 1, stores 2.
        final String[] menus = {"Easy", "Medium", "Hard"};
        new AlertDialog.Builder(getActivity())
                .setItems(menus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvGameDifficulty.setText(menus[which]);
                        int gameMode = which + 1;
                        AppPref.setGameMode(getActivity().getApplicationContext(), gameMode);
                    }
                })
                .setTitle(getString(R.string.game_difficulty))
                .setNegativeButton(android.R.string.cancel, null)
                .show();

    }

    @OnClick(R.id.btnPurchase)
    void purchase() {
        ((NavigationDrawerActivity) getActivity()).buy();
    }

    @OnClick(R.id.btnLanguage)
    void changeLanguage() {

        // The names and codes are read as parallel arrays, so entry i of one must match entry i of
        // the other, or a name is saved with the wrong code.
        final String[] lang = getActivity().getResources().getStringArray(R.array.entriesListLanguage);
        final String[] langCode = getActivity().getResources().getStringArray(R.array.entriesListLanguageCode);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(lang, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String code = langCode[i];
                        ((NavigationDrawerActivity) getActivity()).setLanguageCode(code);
                        mTvLanguage.setText(lang[i]);
                        AppPref.setLangText(getActivity().getApplicationContext(), lang[i]);
                        AppPref.setDefaultLanguage(getActivity().getApplicationContext(), code);
                        dialogInterface.dismiss();
                        // After the code is saved, the current activity is finished and a new
                        // NavigationDrawerActivity is started, so the screen is rebuilt after the
                        // change.
                        getActivity().finish();
                        getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NavigationDrawerActivity.class));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.translate_to_your_language, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MiscUtils.openTranslationLink(getActivity().getApplicationContext());
                    }
                })
                .show();

    }

    @OnClick(R.id.btnChangeNickName)
    void changeName() {
        showDialogChangeName();
    }

    @OnClick(R.id.btnSound)
    void toggleSound() {
        // The new state is computed by inverting the switch's current state, not read from a user
        // toggle. It is then saved, and background music is stopped or started to match.
        boolean isEnable = !mSwitch.isChecked();
        mSwitch.setChecked(isEnable);
        AppPref.toggleMusicState(getActivity().getApplicationContext(), isEnable);
        if (!isEnable) {
            ((MyApplication) getActivity().getApplicationContext()).stopBackgroundSound();
        } else {
            ((MyApplication) getActivity().getApplicationContext()).playBackgroundSound();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each view is filled from the values stored in AppPref.
        mSwitch.setChecked(AppPref.isMusicEnable(getActivity().getApplicationContext()));
        mTvLanguage.setText(AppPref.getLangText(getActivity().getApplicationContext()));
        mTvName.setText(AppPref.getNickname(getActivity().getApplicationContext()));

        int gameMode = AppPref.getGameMode(getActivity().getApplicationContext());

        // A stored mode that matches none of the three constants leaves the difficulty text as the
        // layout set it.
        if (gameMode == AppPref.GAME_EASY)
            mTvGameDifficulty.setText("Easy");
        else if (gameMode == AppPref.GAME_MEDIUM)
            mTvGameDifficulty.setText("Medium");
        else if (gameMode == AppPref.GAME_HARD)
            mTvGameDifficulty.setText("Hard");
    }

    /**
     * show dialog for user to change his nickname
     */
    public void showDialogChangeName() {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // A null parent is used because the view becomes the dialog's content rather than part of
        // this fragment's layout.
        View v = layoutInflater.inflate(R.layout.layout_edittext, null);
        String nickname = AppPref.getNickname(getActivity().getApplicationContext());
        final EditText txtName = v.findViewById(R.id.edittext);
        txtName.setText(nickname);
        // The cursor goes to the end of the current name. Reading length() requires getNickname to
        // return a non-null string.
        txtName.setSelection(nickname.length());
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.change_name)
                .setView(v)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = txtName.getText().toString();
                        // An empty entry only shows a toast. The dialog still closes after the
                        // button click, and nothing is saved.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(getContext(), getString(R.string.please_enter_your_name), Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-empty name updates the label, the stored preference and the
                            // activity's own copy.
                            mTvName.setText(name);
                            AppPref.setNickname(getActivity().getApplicationContext(), name);
                            ((NavigationDrawerActivity) getActivity()).updateNickname(name);
                        }

                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * The empty body receives progress events and ignores them.
     */
    @Subscribe
    public void onEvent(EventProgressBarUpdate event) {

    }
}
