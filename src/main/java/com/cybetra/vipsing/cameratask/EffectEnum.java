package com.cybetra.vipsing.cameratask;

import com.cybetra.vipsing.R;

import java.util.ArrayList;

import lib.beauty.effect.Effect;

/**
 * The face stickers offered while dancing; the first entry is "none".
 */
public enum EffectEnum {
    NONE("无", R.mipmap.ic_dance_propf, null),
    RABBIT("兔耳朵", R.mipmap.ic_dance_prop, "rabbit.bundle"),
    CROWN("小皇冠", R.mipmap.ic_dance_prop, "crown.bundle"),
    STARS("小星星", R.mipmap.ic_dance_prop, "stars.bundle");

    public final String title;
    public final int imageRes;
    public final String bundle;

    EffectEnum(String title, int imageRes, String bundle) {
        this.title = title;
        this.imageRes = imageRes;
        this.bundle = bundle;
    }

    /** The stickers for a kind of dance screen (every kind offers the same list). */
    public static ArrayList<Effect> getEffectsByEffectType(int effectType) {
        ArrayList<Effect> effects = new ArrayList<>();
        for (EffectEnum e : values()) {
            effects.add(new Effect(e.title, e.imageRes, e.bundle, effectType));
        }
        return effects;
    }
}
