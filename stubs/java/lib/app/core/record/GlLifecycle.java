// Stand-in for the camera recording engine's renderer handle, under its other name (not served by any registry).
package lib.app.core.record;

public interface GlLifecycle extends RendererHolder {
}
