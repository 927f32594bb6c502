// Stand-in for the beauty SDK's effect item (not served by any registry).
package lib.beauty.effect;

/**
 * One face effect (sticker): its name, the icon shown in the list and the bundle that holds it.
 */
public class Effect {
    public final String name;
    public final int imageRes;
    public final String bundle;
    public final int effectType;

    public Effect(String name, int imageRes, String bundle, int effectType) {
        this.name = name;
        this.imageRes = imageRes;
        this.bundle = bundle;
        this.effectType = effectType;
    }
}
