/*
 * A sector's JSON entry from ConfigLoader: the pieces placed in it.
 */
package com.brivavel.helix2019.config;

import java.util.List;

public class SectorInfo {
    public List<PieceIdInfo> pieces;
}
