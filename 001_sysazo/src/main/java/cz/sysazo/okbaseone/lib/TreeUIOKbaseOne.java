/*
 * Tree look that draws nodes without their connecting lines.
 */
package cz.sysazo.okbaseone.lib;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

/** Vzhled stromu nabídky: uzly bez spojovacích čar.
 */
public class TreeUIOKbaseOne extends BasicTreeUI {

	/**
	 * Both leg painters are overridden with empty bodies, which suppresses the horizontal and
	 * vertical connectors BasicTreeUI would draw.
	 */
	protected void paintHorizontalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets, Rectangle bounds,
			TreePath path, int row, boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf) {
	}

	protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets, TreePath path) {
	}
}
