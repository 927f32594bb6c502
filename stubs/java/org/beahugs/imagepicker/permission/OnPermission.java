// Stand-in for the permission helper bundled with the org.beahugs image picker (not served by any registry).
package org.beahugs.imagepicker.permission;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
