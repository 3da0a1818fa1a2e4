// Stand-in for the UC Union ads SDK: only what BaseActivity calls. No ad server is reachable
// here, so a load answers nothing.
package com.ucweb.union.ads;

public interface UnionAd {
}
