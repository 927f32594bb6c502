/*
 * Gson type token for a list of DrawPoint, used when parsing saved page notes.
 */
package com.cybetra.vipsing.widget.liveclass;

import com.google.gson.reflect.TypeToken;
import com.cybetra.vipsing.widget.whiteboard.DrawPoint;

import java.util.List;

public final class DrawPointListType extends TypeToken<List<? extends DrawPoint>> {

}
