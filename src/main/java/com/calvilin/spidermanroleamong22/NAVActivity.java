/*
 * Shows a full-screen offer page built entirely in code and sends its buttons into an in-app
 * purchase helper. onCreate creates the purchase helper first, then builds the view tree with
 * init1x or init2x according to screen height; these builders also fill the view fields. It then
 * starts a looping pulse on the trial button and shows the hidden close button four seconds later.
 * The close button opens a ContinueDialog with this activity as its listener. The dialog calls
 * back either to start a purchase by index or to close, which shows an interstitial ad and moves
 * to MainActivity once the ad is dismissed.
 */
package com.calvilin.spidermanroleamong22;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilin.spidermanroleamong22.ads.UnityHelp;
import com.calvilin.spidermanroleamong22.inapp.BaseInappPurchase;

/**
 * Implements ContinueDialog.Listener so the dialog opened by the close button can call back into
 * close, buyM and buyY on this activity.
 */
public class NAVActivity extends AppCompatActivity implements ContinueDialog.Listener {

    /**
     * View fields are assigned by whichever init method runs; only btn_try (pulse animation) and
     * btn_close (delayed reveal) are used after setup, while the rest just keep references to the
     * built views.
     */
    TextView txt_top, txt_bottom;
    RelativeLayout rootView, banner;
    Button btn_pay, btn_try, btn_close;
    LinearLayout des_1, des_2, des_3, des_4;
    ContinueDialog dialogContinue;
    /**
     * Single purchase helper shared by all four buy paths and released in onDestroy; it is created
     * before any layout so every click handler finds it set.
     */
    BaseInappPurchase pur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            pur = new BaseInappPurchase(this);
            // Picks the layout by raw pixel height: a 2340 px tall screen takes init2x, while a
            // 1920 px or exactly 2000 px screen takes init1x.
            if (this.getResources().getDisplayMetrics().heightPixels > 2000) {
                init2x(this);
            } else {
                init1x(this);
            }
            // Must run after the init call, because btn_try is only assigned inside init1x or
            // init2x.
            setAnimView(btn_try);

            // The close button only appears after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btn_close.setVisibility(View.VISIBLE);
                }
            }, 4000);
        } catch (Exception ignore) {

        }
    }

    /**
     * The close button does not leave directly; it opens the confirmation dialog, whose listener
     * callbacks decide what happens next.
     */
    private void closeClick() {
        showDialog();
    }

    /**
     * Dialog callback for leaving: navigation happens only inside onAdClosed, so this screen stays
     * open until the interstitial is dismissed. finish and startActivity both take effect, so this
     * activity is removed and MainActivity opens without a transition animation. If
     * showInterstitialAd throws, the exception is dropped and the screen stays.
     */
    @Override
    public void close() {
        try {
            UnityHelp.getInstance().showInterstitialAd(NAVActivity.this, new UnityHelp.AdInterstitialListener() {
                @Override
                public void onAdClosed() {
                    finish();
                    Intent i = new Intent(NAVActivity.this, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Dialog callback that requests purchase index 0, the same index the pay button uses.
     */
    @Override
    public void buyM() {
        pur.paymentInapp(0);
    }

    /**
     * Dialog callback that requests purchase index 1, the same index the free-trial button uses.
     */
    @Override
    public void buyY() {
        pur.paymentInapp(1);
    }

    /**
     * Click handler of btn_pay, passing index 0 to the purchase helper.
     */
    private void payClick() {
        pur.paymentInapp(0);
    }

    /**
     * Click handler of btn_try, passing index 1 to the purchase helper.
     */
    private void tryitClick() {
        pur.paymentInapp(1);
    }

    /**
     * Releases the purchase helper after the framework teardown; any exception from the helper is
     * dropped so destruction still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            pur.onDestroy();
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds a new dialog on each call rather than reusing the earlier one. Touches outside the
     * dialog do not dismiss it, so it ends only through its own controls and listener callbacks.
     */
    private void showDialog() {
        dialogContinue = new ContinueDialog(this);
        dialogContinue.setCanceledOnTouchOutside(false);
        dialogContinue.setListener(this);
        // The transparent window background means only the dialog's own content is drawn, not the
        // default framed window.
        dialogContinue.getWindow().
                setBackgroundDrawableResource(android.R.color.transparent);
        // The window animation is set before show so it applies to the opening of this dialog.
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialogContinue.show();
    }

    /**
     * Empty body without a super call, so the back key neither finishes the activity nor dismisses
     * anything here; leaving goes through the close button and dialog.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Prefix joined in front of every font and image asset file name loaded by both init methods.
     */
    private String path = "";

    /**
     * Converts density-independent units to pixels as x * densityDpi / 160 with integer division.
     * For example, 50 at 480 dpi gives 150 px, and 25 at 240 dpi gives 6000 / 160 = 37 px (37.5
     * truncated). If reading the display metrics throws, x is returned unchanged.
     */
    public int size(Context context, int x) {
        int size = x;
        try {
            size = x * context.getResources().getDisplayMetrics().densityDpi / 160;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Builds the layout for screens at most 2000 px tall as a vertical chain in a RelativeLayout:
     * each child is placed BELOW the id of the one before it (id10 title, id11 banner, id12 to
     * id15 feature rows, id16 pay, id17 try). The close button and the bottom text hang off that
     * chain. Any exception stops the remaining steps, and setContentView at the end is then never
     * reached.
     */
    private void init1x(Context context) {
        try {
            // Both typefaces are loaded once and shared by every text view built below.
            Typeface tpbold = Typeface.createFromAsset(getAssets(), path + "rubik_bold.ttf");
            Typeface tpregular = Typeface.createFromAsset(getAssets(), path + "rubik_regular.ttf");

            rootView = new RelativeLayout(context);
            RelativeLayout.LayoutParams rootpr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            rootView.setLayoutParams(rootpr);

            // pr and pr1 are reused only as variable names; each child gets a freshly created
            // params object before setLayoutParams, so no two views share one.
            RelativeLayout.LayoutParams pr = null;
            LinearLayout.LayoutParams pr1 = null;
            //Name Top
            txt_top = new TextView(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The title is the top anchor of the chain: pinned to the parent's top and centred
            // horizontally.
            pr.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            pr.setMargins(0, size(context, 5), 0, size(context, 10));
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            txt_top.setLayoutParams(pr);
            txt_top.setText("EXPERIENCE THE FREE VIP");
            txt_top.setTypeface(tpbold);
            txt_top.setTextColor(Color.parseColor("#FF0000"));
            // The title size is in SP and follows the user's font scale, unlike the row texts
            // below, which use DIP.
            txt_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // This id is referenced by the banner's and the close button's BELOW rules, so it must
            // be set before those views are laid out.
            txt_top.setId(R.id.id10);
            rootView.addView(txt_top);

            //banner
            banner = new RelativeLayout(context);
            // Fixed banner height of 250 dp; at 320 dpi that is 250 * 320 / 160 = 500 px, filled
            // by the banner.png drawable as background.
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, size(context, 250));
            pr.addRule(RelativeLayout.BELOW, R.id.id10);
            pr.setMargins(0, 0, 0, size(context, 15));
            banner.setLayoutParams(pr);
            Drawable i = Utils.drawableFromAsset(this, path + "banner.png");
            banner.setBackground(i);
            banner.setId(R.id.id11);
            rootView.addView(banner);

            // First of four identical horizontal rows, each holding a check icon and one line of
            // text. Each row sits BELOW the previous row's id and sets its own id for the next,
            // with 7 dp bottom spacing.
            des_1 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id11);
            pr.setMargins(0, 0, 0, size(context, 7));
            des_1.setLayoutParams(pr);
            des_1.setOrientation(LinearLayout.HORIZONTAL);
            des_1.setId(R.id.id12);
            rootView.addView(des_1);

            // Square 20 dp icon inset 35 dp from the left edge, with check.png as its background.
            RelativeLayout icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);
            des_1.addView(icon);

            // The text follows the icon with a 13 dp gap. DIP sizing keeps the row height
            // independent of the system font scale.
            TextView txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Remove ADS");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            des_1.addView(txt);

            // Second row, anchored BELOW id12 and exposing id13 for the third row.
            des_2 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id12);
            pr.setMargins(0, 0, 0, size(context, 7));
            des_2.setLayoutParams(pr);
            des_2.setOrientation(LinearLayout.HORIZONTAL);
            des_2.setId(R.id.id13);
            rootView.addView(des_2);

            icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);

            des_2.addView(icon);

            txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Free update to new version");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            des_2.addView(txt);

            // Third row, anchored BELOW id13 and exposing id14 for the fourth row.
            des_3 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id13);
            pr.setMargins(0, 0, 0, size(context, 7));
            des_3.setLayoutParams(pr);
            des_3.setOrientation(LinearLayout.HORIZONTAL);
            des_3.setId(R.id.id14);
            rootView.addView(des_3);

            icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);

            des_3.addView(icon);

            txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Unlock full items and characters");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            des_3.addView(txt);

            // Fourth row; its id15 is the anchor for the pay button.
            des_4 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id14);
            pr.setMargins(0, 0, 0, size(context, 7));
            des_4.setLayoutParams(pr);
            des_4.setOrientation(LinearLayout.HORIZONTAL);
            des_4.setId(R.id.id15);
            rootView.addView(des_4);

            icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);

            des_4.addView(icon);

            txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Unlock full Maps and Speed");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            des_4.addView(txt);

            // Pay button, 300 by 50 dp, with a 30 dp gap above it to separate it from the feature
            // list. Its id16 anchors the trial button.
            btn_pay = new Button(context);
            pr = new RelativeLayout.LayoutParams(size(context, 300), size(context, 50));
            pr.addRule(RelativeLayout.BELOW, R.id.id15);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            pr.setMargins(0, size(context, 30), 0, size(context, 15));
            btn_pay.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "btn_pay.png");
            btn_pay.setBackground(i);
            btn_pay.setId(R.id.id16);
            btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payClick();
                }
            });
            rootView.addView(btn_pay);

            // The trial button sits directly under the pay button with no margin; it is the view
            // that setAnimView pulses from onCreate.
            btn_try = new Button(context);
            pr = new RelativeLayout.LayoutParams(
                    size(context, 300), size(context, 50));
            pr.addRule(RelativeLayout.BELOW, R.id.id16);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            btn_try.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "btn_try_free.png");
            btn_try.setBackground(i);
            btn_try.setId(R.id.id17);
            btn_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryitClick();
                }
            });
            rootView.addView(btn_try);

            // The bottom note gets no id because no view is placed relative to it.
            txt_bottom = new TextView(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id17);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            pr.setMargins(0, size(context, 15), 0, 0);
            txt_bottom.setLayoutParams(pr);
            txt_bottom.setText("3-Days free trial. Cancel at anytime.");
            txt_bottom.setGravity(Gravity.CENTER);
            txt_bottom.setTypeface(tpregular);
            txt_bottom.setTextColor(Color.parseColor("#1D2877"));
            txt_bottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            rootView.addView(txt_bottom);

            // Close button, 25 dp square, anchored under the title like the banner. It is added
            // last, so it draws over the banner's top-left area. It starts GONE until onCreate's
            // delayed runnable shows it.
            btn_close = new Button(context);
            pr = new RelativeLayout.LayoutParams(
                    size(context, 25), size(context, 25));
            pr.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            pr.addRule(RelativeLayout.BELOW, R.id.id10);
            pr.setMargins(size(context, 5), size(context, 5), 0, 0);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            btn_close.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "close.png");
            btn_close.setBackground(i);
            btn_close.setVisibility(View.GONE);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeClick();
                }
            });
            rootView.addView(btn_close);

            // The whole tree is installed only here, after every child has been added.
            setContentView(rootView);
        } catch (Exception ignore) {
        }
    }

    /**
     * Same view tree, ids and click wiring as init1x, used for screens taller than 2000 px, with
     * larger sizes: title 24 sp, banner 300 dp, row spacing 10 dp, row text 17 dp, a 40 dp gap
     * above the pay button and a 30 dp close button.
     */
    private void init2x(Context context) {

        try {
            Typeface tpbold = Typeface.createFromAsset(getAssets(), path + "rubik_bold.ttf");
            Typeface tpregular = Typeface.createFromAsset(getAssets(), path + "rubik_regular.ttf");

            rootView = new RelativeLayout(context);
            RelativeLayout.LayoutParams rootpr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            rootView.setLayoutParams(rootpr);

            RelativeLayout.LayoutParams pr = null;
            LinearLayout.LayoutParams
                    pr1 = null;
            //Name Top
            txt_top = new TextView(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            pr.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // Title margins are 10 dp above and 15 dp below here, compared with 5 dp and 10 dp in
            // init1x.
            pr.setMargins(0, size(context, 10), 0, size(context, 15));
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            txt_top.setLayoutParams(pr);
            txt_top.setText("EXPERIENCE THE FREE VIP");
            txt_top.setTypeface(tpbold);
            txt_top.setTextColor(Color.parseColor("#FF0000"));
            txt_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            txt_top.setId(R.id.id10);
            rootView.addView(txt_top);

            //banner
            banner = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, size(context, 300));
            pr.addRule(RelativeLayout.BELOW, R.id.id10);
            pr.setMargins(0, 0, 0, size(context, 20));
            banner.setLayoutParams(pr);
            Drawable i = Utils.drawableFromAsset(this, path + "banner.png");
            banner.setBackground(i);
            banner.setId(R.id.id11);
            rootView.addView(banner);

            des_1 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id11);
            // Row spacing is 10 dp here; the other three rows repeat the same value, so change all
            // four together to keep even gaps.
            pr.setMargins(0, 0, 0, size(context, 10));
            des_1.setLayoutParams(pr);
            des_1.setOrientation(LinearLayout.HORIZONTAL);
            des_1.setId(R.id.id12);
            rootView.addView(des_1);

            RelativeLayout icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);
            des_1.addView(icon);

            TextView txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Remove ADS");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            // Row text at 17 dp; the other rows use the same size so the list stays uniform.
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            des_1.addView(txt);

            des_2 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id12);
            pr.setMargins(0, 0, 0, size(context, 10));
            des_2.setLayoutParams(pr);
            des_2.setOrientation(LinearLayout.HORIZONTAL);
            des_2.setId(R.id.id13);
            rootView.addView(des_2);

            icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);

            des_2.addView(icon);

            txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Free update to new version");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            des_2.addView(txt);

            des_3 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id13);
            pr.setMargins(0, 0, 0, size(context, 10));
            des_3.setLayoutParams(pr);
            des_3.setOrientation(LinearLayout.HORIZONTAL);
            des_3.setId(R.id.id14);
            rootView.addView(des_3);

            icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);

            des_3.addView(icon);

            txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Unlock full items and characters");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            des_3.addView(txt);

            des_4 = new LinearLayout(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id14);
            pr.setMargins(0, 0, 0, size(context, 10));
            des_4.setLayoutParams(pr);
            des_4.setOrientation(LinearLayout.HORIZONTAL);
            des_4.setId(R.id.id15);
            rootView.addView(des_4);

            icon = new RelativeLayout(context);
            pr = new RelativeLayout.LayoutParams(size(context, 20), size(context, 20));
            pr.setMargins(size(context, 35), 0, 0, 0);
            icon.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "check.png");
            icon.setBackground(i);

            des_4.addView(icon);

            txt = new TextView(context);
            pr1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr1.setMargins(size(context, 13), 0, 0, 0);
            txt.setLayoutParams(pr1);
            txt.setText("Unlock full Maps and Speed");
            txt.setGravity(Gravity.CENTER);
            txt.setTypeface(tpregular);
            txt.setTextColor(Color.parseColor("#1D2877"));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            des_4.addView(txt);

            btn_pay = new Button(context);
            pr = new RelativeLayout.LayoutParams(size(context, 300), size(context, 50));
            pr.addRule(RelativeLayout.BELOW, R.id.id15);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // A 40 dp gap above the pay button, compared with 30 dp in init1x, to use the extra
            // height of tall screens.
            pr.setMargins(0, size(context, 40), 0, size(context, 15));
            btn_pay.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "btn_pay.png");
            btn_pay.setBackground(i);
            btn_pay.setId(R.id.id16);
            btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payClick();
                }
            });
            rootView.addView(btn_pay);

            btn_try = new Button(context);
            pr = new RelativeLayout.LayoutParams(
                    size(context, 300), size(context, 50));
            // As in init1x, the trial button follows the pay button directly, and the pulse
            // started in onCreate scales it in place.
            pr.addRule(RelativeLayout.BELOW, R.id.id16);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            btn_try.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "btn_try_free.png");
            btn_try.setBackground(i);
            btn_try.setId(R.id.id17);
            btn_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryitClick();
                }
            });
            rootView.addView(btn_try);

            txt_bottom = new TextView(context);
            pr = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pr.addRule(RelativeLayout.BELOW, R.id.id17);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            pr.setMargins(0, size(context, 15), 0, 0);
            txt_bottom.setLayoutParams(pr);
            txt_bottom.setText("3-Days free trial. Cancel at anytime.");
            txt_bottom.setGravity(Gravity.CENTER);
            txt_bottom.setTypeface(tpregular);
            txt_bottom.setTextColor(Color.parseColor("#1D2877"));
            txt_bottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            rootView.addView(txt_bottom);

            btn_close = new Button(context);
            pr = new RelativeLayout.LayoutParams(
                    size(context, 30), size(context, 30));
            pr.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            pr.addRule(RelativeLayout.BELOW, R.id.id10);
            pr.setMargins(size(context, 5), size(context, 5), 0, 0);
            pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            btn_close.setLayoutParams(pr);
            i = Utils.drawableFromAsset(this, path + "close.png");
            btn_close.setBackground(i);
            btn_close.setVisibility(View.GONE);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeClick();
                }
            });
            rootView.addView(btn_close);


            // As in init1x, nothing is shown if any earlier step threw.
            setContentView(rootView);
        } catch (Exception ignore) {
        }
    }
    /**
     * Pulses the given view by scaling both axes together between 90% and 100% forever, and
     * returns the running set so a caller could cancel it; onCreate ignores the return value.
     */
    public final AnimatorSet setAnimView(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9F, 1F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9F, 1F);

        // INFINITE with REVERSE makes each animator run 0.9 to 1 and then back to 0.9, without
        // end.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet scaleDown = new AnimatorSet();
        // setDuration on the set overrides both children, so each leg lasts 1000 ms and one full
        // shrink-and-grow cycle takes 2 seconds.
        scaleDown.setDuration(1_000);
        // play().with() starts scaleX and scaleY at the same moment so the view keeps its aspect
        // ratio while pulsing.
        scaleDown.play(scaleX).with(scaleY);

        // Starts immediately. Because the repeats never end, the set keeps running until it is
        // cancelled or the view goes away.
        scaleDown.start();
        return scaleDown;
    }

}
