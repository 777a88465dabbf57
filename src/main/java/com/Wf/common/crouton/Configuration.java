/*
 * Holds how long a Crouton stays on screen, in milliseconds. Crouton reads durationInMilliseconds
 * as its hide delay, and a Builder that is left untouched gives 3000.
 */
package com.Wf.common.crouton;

/**
 * Crouton 的显示时长（毫秒）。用 Builder 创建，默认 3000。
 */
public class Configuration {

    private static final int DURATION_SHORT = 3000;

    final int durationInMilliseconds;

    private Configuration(Builder builder) {
        this.durationInMilliseconds = builder.durationInMilliseconds;
    }

    public static class Builder {
        private int durationInMilliseconds = DURATION_SHORT;

        /**
         * There is no range check, so the value goes to postDelayed as given.
         */
        public Builder setDuration(int duration) {
            this.durationInMilliseconds = duration;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
