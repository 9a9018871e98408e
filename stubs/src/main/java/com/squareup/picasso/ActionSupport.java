// Stand-in for Picasso's internals: the package access to Picasso's reference queue that the renamed Action base reads.
package com.squareup.picasso;

import java.lang.ref.ReferenceQueue;

public final class ActionSupport {
    public static ReferenceQueue<Object> referenceQueue(Picasso picasso) {
        return picasso.referenceQueue;
    }
}
