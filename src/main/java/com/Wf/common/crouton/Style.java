/*
 * Carries the look that Crouton.buildView and show read: a background drawable resource, a height
 * dimension resource, whether a bitmap background repeats, and the text colour. Builder fields
 * start at 0 or false, except the text colour, which starts as white. A resource id of 0 counts as
 * not set, so Crouton then skips the background or wraps the height.
 */
package com.Wf.common.crouton;

import android.graphics.Color;

/**
 * Crouton 的外观：背景图、高度、背景是否平铺、文字颜色。用 Builder 创建。
 */
public class Style {

    final int backgroundDrawableResourceId;
    final int heightDimensionResId;
    /**
     * This only takes effect when the background resolves to a BitmapDrawable.
     */
    final boolean isTileEnabled;
    /**
     * This holds a colour value, not a colour resource id.
     */
    final int textColorValue;

    private Style(Builder builder) {
        this.backgroundDrawableResourceId = builder.backgroundDrawableResourceId;
        this.heightDimensionResId = builder.heightDimensionResId;
        this.isTileEnabled = builder.isTileEnabled;
        this.textColorValue = builder.textColorValue;
    }

    public static class Builder {
        private int backgroundDrawableResourceId;
        private int heightDimensionResId;
        private boolean isTileEnabled;
        private int textColorValue = Color.WHITE;

        public Builder setBackgroundDrawable(int backgroundDrawableResourceId) {
            this.backgroundDrawableResourceId = backgroundDrawableResourceId;
            return this;
        }

        public Builder setHeightDimensionResId(int heightDimensionResId) {
            this.heightDimensionResId = heightDimensionResId;
            return this;
        }

        public Builder setTileEnabled(boolean isTileEnabled) {
            this.isTileEnabled = isTileEnabled;
            return this;
        }

        public Builder setTextColorValue(int textColorValue) {
            this.textColorValue = textColorValue;
            return this;
        }

        public Style build() {
            return new Style(this);
        }
    }
}
