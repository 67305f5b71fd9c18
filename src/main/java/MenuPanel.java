/*
 * Keeps a vertical menu of either text labels or image regions, sizes itself to fit them, tracks a
 * wrapping selection, and paints the border, an offset shadow and each row with the selected row
 * highlighted. In text mode items holds Strings. In image mode it holds int arrays of source x,
 * source y, width and height within image, and highlightItems holds matching regions for the
 * selected row. Each change to items, highlightItems or image calls relayout, which casts every
 * item by layoutMode, so all items must match the current mode when it runs.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 选项菜单
public class MenuPanel extends BorderPanel
{
	Vector items = new Vector();
	Font font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
	int selected;
	int layoutMode;
	public final static int STYLE_TEXT = 1;
	public final static int STYLE_IMAGE = 2;

	boolean bevel = true;
	Image image;
	Vector highlightItems = new Vector();

	/**
	 * layoutMode is set before the sample item is added because addTextItem already runs relayout.
	 * To switch to image mode, clear first, since relayout in image mode would cast this String to
	 * int[].
	 */
	public MenuPanel() {
		layoutMode = STYLE_TEXT;
		addTextItem("菜单一");
		relayout();
	}

	void setBevel(boolean b) {
		bevel = b;
	}

	/**
	 * Overrides the border setter. On a menu this changes the layout mode, not the border style,
	 * and it does not relayout.
	 */
	void setStyle(int style) {
		layoutMode = style;
	}

	void setImage(Image img) {
		image = img;
		relayout();
	}

	/**
	 * setElementAt needs an existing index, so the slot must have been added first.
	 */
	void setImageItem(int[] region, int index) {
		items.setElementAt(region, index);
		relayout();
	}

	void setHighlightImage(int[] region, int index) {
		highlightItems.setElementAt(region, index);
		relayout();
	}

	void setTextItem(String item, int index) {
		items.setElementAt(item, index);
		relayout();
	}

	void removeItem(int index) {
		items.removeElementAt(index);
		relayout();
	}

	void truncate(int size) {
		items.setSize(size);
		relayout();
	}

	boolean isEmpty() {
		return items.isEmpty();
	}

	void clear() {
		items.removeAllElements();
		relayout();
	}

	int size() {
		return items.size();
	}

	void addTextItem(String menu) {
		items.addElement(menu);
		relayout();
	}

	void addImageItem(int[] region) {
		items.addElement(region);
		relayout();
	}

	void addHighlightImage(int[] region) {
		highlightItems.addElement(region);
		relayout();
	}

	/**
	 * Both directions wrap around. On an empty menu selectNext sets 0 and selectPrevious sets -1.
	 */
	void selectNext() {
		if (selected < items.size() - 1)
			selected++;
		else
			selected = 0;
	}

	void selectPrevious() {
		if (selected > 0)
			selected--;
		else
			selected = items.size() - 1;
	}

	/**
	 * Width is the widest item plus room for two full-width characters, and image mode adds half
	 * the widest image on top. Height leaves one extra row beyond the items, plus 4 pixels in
	 * image mode. For example, three text items up to 60 pixels wide, in a font 12 pixels high
	 * whose "中" is 12 wide, give extents 84 and 48. Other layoutMode values leave the bounds
	 * unchanged.
	 */
	void relayout() {
		switch (layoutMode) {
			case STYLE_IMAGE: {
				int maxWidth = 0, maxHeight = 0, w, h;
				for (int i = items.size() - 1; i >= 0; i--) {
					w = ((int[]) items.elementAt(i))[2];
					if (w > maxWidth)
						maxWidth = w;
					h = ((int[]) items.elementAt(i))[3];
					if (h > maxHeight)
						maxHeight = h;
				}
				setBounds(x, y, x + 3 * maxWidth / 2 + 2 * font.stringWidth("中"), y + 4
						+ maxHeight * (items.size() + 1));
				break;
			}
			case STYLE_TEXT: {
				int maxWidth = 0, w;
				String item;
				for (int i = items.size() - 1; i >= 0; i--) {
					item = ((String) items.elementAt(i));
					if ((w = font.stringWidth(item)) > maxWidth)
						maxWidth = w;
				}
				setBounds(x, y, x + maxWidth + 2 * font.stringWidth("中"), y + font.getHeight()
						* (items.size() + 1));
				break;
			}
		}
	}

	void setLocation(int newX, int newY) {
		x = newX;
		y = newY;
	}

	void setFont(Font f) {
		font = f;
	}

	/**
	 * Any layoutMode other than the two constants paints nothing.
	 */
	void paintContent(Graphics g)
	{
		switch (layoutMode) {
			case STYLE_TEXT: {
				paintTextItems( g );
				break;
			}
			case STYLE_IMAGE: {
				paintImageItems( g );
				break;
			}
		}
	}

	void paintImageItems(Graphics g) {
		g.setFont(font);

		if (bevel == true) {
			drawBorder(g);

			// The loop body runs once with i = 1. It draws three lines one pixel apart just past
			// the right edge, then the same past the bottom edge, each starting 4 pixels in, as a
			// shadow.
			for (int i = 1; i > 0; i--) {
				g.setColor(0x767465);
				g.drawLine(x + width + 0 * i, y + 4, x + width + 0 * i, y + height);
				g.setColor(0x8E8B86);
				g.drawLine(x + width + 1 * i, y + 4, x + width + 1 * i, y + height);
				g.setColor(0xB0ADA6);
				g.drawLine(x + width + 2 * i, y + 4, x + width + 2 * i, y + height);
			}
			for (int i = 1; i > 0; i--) {
				g.setColor(0x767465);
				g.drawLine(x + 4, y + height + 0 * i, x + width, y + height + 0 * i);
				g.setColor(0x8E8B86);
				g.drawLine(x + 4, y + height + 1 * i, x + width, y + height + 1 * i);
				g.setColor(0xB0ADA6);
				g.drawLine(x + 4, y + height + 2 * i, x + width, y + height + 2 * i);
			}
		}

		// Rows start 4 pixels below the top and step down by each item's own height plus 2. They
		// are centered horizontally. The selected row draws from highlightItems at the same index,
		// so that vector needs at least selected + 1 entries. With region height 20, row 2 starts
		// at y + 48.
		for (int i = 0; i < items.size(); i++) {
			if (i == selected) {
				int[] region = (int[]) highlightItems.elementAt(i);

				drawImageClipped(g, image, region[0], region[1], x + (width - region[2]) / 2,
						y + 4 + i * (region[3] + 2), region[2], region[3]);
			} else {
				int[] region = (int[]) items.elementAt(i);
				drawImageClipped(g, image, region[0], region[1], x + (width - region[2]) / 2, y + 4 + i
						* (region[3] + 2), region[2], region[3]);
			}
		}
	}

	void drawImageClipped(Graphics g, Image img, int srcX, int srcY, int x, int y, int w, int h) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.setClip(x, y, w, h);
		// Shifting by (srcX, srcY) shows only the w by h region of the image that starts at
		// (srcX, srcY).
		g.drawImage(img, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
		g.setClip(clipX, clipY, clipW, clipH);
	}

	void paintTextItems(Graphics g)
	{
		g.setFont( font );

		if ( bevel == true )
		{
			drawBorder( g );

			for ( int i = 1; i > 0; i-- )
			{
				g.setColor( 0x767465 );
				g.drawLine( x + width + 0 * i, y + 4, x + width + 0 * i, y
						+ height );
				g.setColor( 0x8E8B86 );
				g.drawLine( x + width + 1 * i, y + 4, x + width + 1 * i, y
						+ height );
				g.setColor( 0xB0ADA6 );
				g.drawLine( x + width + 2 * i, y + 4, x + width + 2 * i, y
						+ height );
			}
			for ( int i = 1; i > 0; i-- )
			{
				g.setColor( 0x767465 );
				g.drawLine( x + 4, y + height + 0 * i, x + width, y + height
						+ 0 * i );
				g.setColor( 0x8E8B86 );
				g.drawLine( x + 4, y + height + 1 * i, x + width, y + height
						+ 1 * i );
				g.setColor( 0xB0ADA6 );
				g.drawLine( x + 4, y + height + 2 * i, x + width, y + height
						+ 2 * i );
			}
		}

		for ( int i = 0; i < items.size(); i++ )
		{
			String item = (String) items.elementAt( i );

			// With a 12-pixel font, the white bar for row 1 starts at y + 18 and its text at y +
			// 20, so the bar begins 2 pixels above the text. Selected and unselected text are both
			// black; only the bar differs.
			if ( i == selected )
			{
				g.setColor( 0xFFFFFF );
				g.fillRect( x + 4, y + i * g.getFont().getHeight()
						+ g.getFont().getHeight() / 3 + 2, width - 8, g
						.getFont().getHeight() );

				g.setColor( 0x000000 );
				g.drawString( item, x + (width - g.getFont().stringWidth( item )) / 2, y
						+ g.getFont().getHeight() / 3 + 4 + i
						* g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT );
			}
			else
			{
				g.setColor( 0x000000 );
				g.drawString( item, x + (width - g.getFont().stringWidth(item)) / 2, y
						+ g.getFont().getHeight() / 3 + 4 + i
						* g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT );
			}

		}
	}
}
