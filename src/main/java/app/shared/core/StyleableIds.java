package app.shared.core;

import com.cybetra.vipsing.R;

/**
 * Attribute sets of the app's own views, in the index order their constructors read.
 */
public class StyleableIds {
    /** 0 background colour, 1 scroll orientation, 2 speed multiplier, 3 tile drawable. */
    public static final int[] srcLoopScrollFrameLayout = R.styleable.SrcLoopScrollFrameLayout;
}
