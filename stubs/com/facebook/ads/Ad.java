// Stand-in for the Facebook Audience Network SDK: an ad, as its listeners receive it.
package com.facebook.ads;

public interface Ad {
}
