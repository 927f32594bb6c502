/*
 * Serializable holder for one card's id, number, name and type, plus a static and a dynamic image,
 * each kept as URL, suffix and path.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class AbilityCardMoudle implements Serializable {

    public int cardId;
    public int cardNumber;
    public String cardName;
    public int cardType;
    public String staticDiagramUrl;
    public String dynamicDiagramUrl;
    public String staticDiagramSuffix;
    public String dynamicDiagramSuffix;
    public String staticDiagramPath;
    public String dynamicDiagramPath;
}
