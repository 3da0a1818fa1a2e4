// Stand-in for the UC Union ads SDK: only what BaseActivity calls. No ad server is reachable
// here, so a load answers nothing.
package com.ucweb.union.ads;

public final class AdRequest {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder pub(String pub) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
