package com.miritra.jimeihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购买数量加减控件，数量在1和库存之间
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    public int amount = 1;
    public int goodsStorage = 1;
    public TextView btnDecrease;
    public TextView tvAmount;
    public TextView btnIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = addText("-");
        tvAmount = addText(String.valueOf(amount));
        btnIncrease = addText("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    public final TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth((int) (getResources().getDisplayMetrics().density * 30));
        addView(textView);
        return textView;
    }

    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
        amount = Math.max(1, Math.min(amount, goodsStorage));
        tvAmount.setText(String.valueOf(amount));
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goodsStorage) {
            amount++;
        }
        tvAmount.setText(String.valueOf(amount));
    }
}
