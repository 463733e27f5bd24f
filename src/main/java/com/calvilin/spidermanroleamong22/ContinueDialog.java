package com.calvilin.spidermanroleamong22;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContinueDialog extends Dialog {
    private LinearLayout rootView;
    private TextView txtDes;
    private LinearLayout popupBuy;
    private String des = "Unlock Full MOD MENU,Full MAP \nUnlimited Coins,Remove ADS";
    private LinearLayout ln_btn1, ln_btn2;
    private ImageView btnClose;
    Listener listener;

    public interface Listener {
        void buyM();

        void buyY();

        void close();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Context mContext;
    private String path = "";

    public ContinueDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        this.mContext = context;
        initViewDialog(context);
    }

    private void initViewDialog(Context context) {
        try {
            rootView = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(layoutParams);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setGravity(Gravity.CENTER);

            popupBuy = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParamspopupBuy = new LinearLayout.LayoutParams(Utils.dpToPx(context,334), Utils.dpToPx(context,454));
            popupBuy.setLayoutParams(layoutParamspopupBuy);
            popupBuy.setOrientation(LinearLayout.VERTICAL);
            Drawable drawable = Utils.drawableFromAsset(context, path + "popupwindow_buy_ad_bg.png");
            popupBuy.setBackground(drawable);
            rootView.addView(popupBuy);

            txtDes = new TextView(context);
            LinearLayout.LayoutParams parnParamsDes = new LinearLayout.LayoutParams(Utils.dpToPx(context,297), Utils.dpToPx(context,90));
            parnParamsDes.setMargins(0, Utils.dpToPx(context,215), 0, 0);
            parnParamsDes.gravity = Gravity.CENTER_HORIZONTAL;
            txtDes.setLayoutParams(parnParamsDes);
            txtDes.setGravity(Gravity.CENTER);
            txtDes.setText(des);
            txtDes.setTextColor(Color.parseColor("#ff000000"));
            txtDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            popupBuy.addView(txtDes);


            ln_btn1 = new LinearLayout(context);
            LinearLayout.LayoutParams parnParamsBtn1 = new LinearLayout.LayoutParams(Utils.dpToPx(context,246), Utils.dpToPx(context,60));
            parnParamsBtn1.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn1.setLayoutParams(parnParamsBtn1);
            ln_btn1.setOrientation(LinearLayout.VERTICAL);
            Drawable drawablebtn = Utils.drawableFromAsset(context, path + "popupwindow_buy_ad_free_day_bg.png");
            ln_btn1.setBackground(drawablebtn);
            ln_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.buyM();
                    }
                }
            });
            popupBuy.addView(ln_btn1);

            TextView txtBtn1 = new TextView(context);
            LinearLayout.LayoutParams parnParamsTxtBtn1 = new LinearLayout.LayoutParams(Utils.dpToPx(context,146), Utils.dpToPx(context,28));
            parnParamsTxtBtn1.gravity = Gravity.CENTER_HORIZONTAL;
            parnParamsTxtBtn1.setMargins(0, Utils.dpToPx(context,5), 0, 0);
            txtBtn1.setLayoutParams(parnParamsTxtBtn1);
            txtBtn1.setGravity(Gravity.CENTER);
            txtBtn1.setText("TRY FOR FREE");
            txtBtn1.setTextColor(Color.parseColor("#ffffffff"));
            txtBtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            ln_btn1.addView(txtBtn1);

            TextView txtFreeDay = new TextView(context);
            LinearLayout.LayoutParams parnParamsFreeDay = new LinearLayout.LayoutParams(Utils.dpToPx(context,53), Utils.dpToPx(context,14));
            parnParamsFreeDay.gravity = Gravity.CENTER_HORIZONTAL;
            txtFreeDay.setLayoutParams(parnParamsFreeDay);
            txtFreeDay.setGravity(Gravity.CENTER);
            txtFreeDay.setText("3 days free");
            txtFreeDay.setTextColor(Color.parseColor("#ffffffff"));
            txtFreeDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            ln_btn1.addView(txtFreeDay);

            ln_btn2 = new LinearLayout(context);
            LinearLayout.LayoutParams parnParamsBtn2 = new LinearLayout.LayoutParams(Utils.dpToPx(context,246), Utils.dpToPx(context,60));
            parnParamsBtn2.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn2.setLayoutParams(parnParamsBtn2);
            ln_btn2.setOrientation(LinearLayout.VERTICAL);
            Drawable drawablebtn2 = Utils.drawableFromAsset(context, path + "popupwindow_buy_ad_month.png");
            ln_btn2.setBackground(drawablebtn2);
            ln_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.buyY();
                    }
                }
            });
            popupBuy.addView(ln_btn2);

            TextView txtBtn2 = new TextView(context);
            LinearLayout.LayoutParams parnParamsTxtBtn2 = new LinearLayout.LayoutParams(Utils.dpToPx(context,165), Utils.dpToPx(context,28));
            parnParamsTxtBtn2.gravity = Gravity.CENTER_HORIZONTAL;
            parnParamsTxtBtn2.setMargins(0, Utils.dpToPx(context,8), 0, 0);
            txtBtn2.setLayoutParams(parnParamsTxtBtn2);
            txtBtn2.setGravity(Gravity.CENTER);
            txtBtn2.setText("1 MONTH $14.99");
            txtBtn2.setTextColor(Color.parseColor("#ffffffff"));
            txtBtn2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            ln_btn2.addView(txtBtn2);

            btnClose = new ImageView(context);
            LinearLayout.LayoutParams parnParamsbtnClose = new LinearLayout.LayoutParams(Utils.dpToPx(context,30), Utils.dpToPx(context,30));
            parnParamsbtnClose.setMargins(0,  Utils.dpToPx(context,11), 0, 0);
            btnClose.setLayoutParams(parnParamsbtnClose);
            Drawable drawableClose = Utils.drawableFromAsset(context, path + "close.png");
            btnClose.setBackground(drawableClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        listener.close();
                    }
                }
            });
            rootView.addView(btnClose);
            setContentView(rootView);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
    }
}
