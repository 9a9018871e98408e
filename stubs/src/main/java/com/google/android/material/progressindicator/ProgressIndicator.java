// Stand-in for the material components' internals: the progress indicator that the renamed indicator drawer draws for.
package com.google.android.material.progressindicator;

public class ProgressIndicator {
}
