/*
 * Paints a filled rectangular frame over the inherited x, y, width and height, either as nested
 * one-pixel bevel lines or as 8-pixel tiles cut from one strip image. Each drawBorder call first
 * runs applyStyle on the current style, which resets the five-entry color table and the image
 * flag, so a setStyle change shows on the next paint. MenuPanel and MessageBox call drawBorder
 * before painting their own content.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 边框
public class BorderPanel extends Rectangle
{
	int style;
	final static int STYLE_CLASSIC = 1;
	final static int STYLE_INVERTED = 2;
	final static int STYLE_IMAGE_RAISED = 3;
	final static int STYLE_IMAGE_SUNKEN = 4;

	boolean useImages = false;
	/**
	 * Index 0 is the fill color. Indexes 1 to 4 are the outer top-left, inner top-left, inner
	 * bottom-right and outer bottom-right line colors of the line-drawn mode. Image modes read
	 * only index 0.
	 */
	int[] colors = new int[5];

	Image tileImage;

	public BorderPanel()
	{
		style = STYLE_IMAGE_RAISED;

		// The tile strip is loaded only by this constructor. A missing resource leaves tileImage
		// null.
		if ( tileImage == null )
		{
			try
			{
				tileImage = Image.createImage( "/bg_border.png" );
			}
			catch ( Exception e )
			{
				// A RESOURCE IS MISSING
			}
		}
	}

	/**
	 * Only stores the style. Unlike the no-argument constructor it does not load the tile strip,
	 * so tileImage stays null.
	 */
	public BorderPanel( int style )
	{
		this.style = style;
	}

	/**
	 * An unknown style value falls back to the classic colors through the default branch, which
	 * calls this method again with STYLE_CLASSIC.
	 */
	void applyStyle( int style )
	{
		useImages = false;
		switch ( style )
		{
		case STYLE_CLASSIC:
			colors[0] = 0xD4D0C8;
			colors[1] = 0xD4D0C8;
			colors[2] = 0xFFFFFF;
			colors[3] = 0x808080;
			colors[4] = 0x404040;
			break;
		case STYLE_INVERTED:
			colors[0] = 0xD4D0C8;
			colors[1] = 0x404040;
			colors[2] = 0x808080;
			colors[3] = 0xFFFFFF;
			colors[4] = 0xD4D0C8;
			break;
		case STYLE_IMAGE_RAISED:
			useImages = true;
			colors[0] = 0xFF91A6;
			colors[1] = 0xD4D0C8;
			colors[2] = 0xFFFFFF;
			colors[3] = 0x808080;
			colors[4] = 0x404040;
			break;
		case STYLE_IMAGE_SUNKEN:
			useImages = true;
			colors[0] = 0xE7FF5A;
			colors[1] = 0xD4D0C8;
			colors[2] = 0xFFFFFF;
			colors[3] = 0x808080;
			colors[4] = 0x404040;
			break;
		default:
			applyStyle( STYLE_CLASSIC );
			break;
		}
	}

	void setStyle( int style )
	{
		this.style = style;
	}

	/**
	 * Tiles are w pixels wide and sit side by side in the strip. Clipping to the target cell and
	 * drawing the strip shifted left by tile * w shows only tile number tile there; tile 5 at w 8
	 * draws the strip at x - 40. The caller's clip is saved first and restored afterwards, so the
	 * narrowed clip does not affect later drawing.
	 */
	void drawTile( Graphics g, Image img, int tile, int x, int y, int w,
			int h )
	{
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.setClip( x, y, w, h );
		g
				.drawImage( img, x - tile * w, y, Graphics.TOP
						| Graphics.LEFT );
		g.setClip( clipX, clipY, clipW, clipH );
	}

	void drawBorder( Graphics g )
	{
		applyStyle( style );

		if ( useImages )
		{
			g.setColor( colors[0] );
			g.fillRect( x, y, width, height );

			// Tiles 0 to 3 are the four 8-by-8 corners. The edges use tile 4 for the top, 5 for
			// the bottom, 6 for the left and 7 for the right.
			drawTile( g, tileImage, 0, x, y, 8, 8 );
			drawTile( g, tileImage, 1, x + width - 8, y, 8, 8 );
			drawTile( g, tileImage, 2, x, y + height - 8, 8, 8 );
			drawTile( g, tileImage, 3, x + width - 8, y + height - 8, 8, 8 );

			// The loop covers whole 8-pixel cells between the corners. The extra tile drawn 12
			// pixels before the far edge fills the leftover gap when width is not a multiple of 8:
			// with width 50 the loop fills x + 8 to x + 40, the corner starts at x + 42, and the
			// tile at x + 38 covers the 2-pixel gap.
			for ( int i = 1; i < width / 8 - 1; i++ )
			{
				drawTile( g, tileImage, 4, x + i * 8, y, 8, 8 );
			}
			drawTile( g, tileImage, 4, x + 8, y, 8, 8 );
			if ( 0 != width % 8 )
				drawTile( g, tileImage, 4, x + width - 8 - 4, y, 8, 8 );

			for ( int i = 1; i < width / 8 - 1; i++ )
			{
				drawTile( g, tileImage, 5, x + i * 8, y + height - 8, 8,
						8 );
			}
			drawTile( g, tileImage, 5, x + 8, y + height - 8, 8, 8 );
			if ( 0 != width % 8 )
				drawTile( g, tileImage, 5, x + width - 8 - 4,
						y + height - 8, 8, 8 );

			for ( int i = 1; i < height / 8 - 1; i++ )
			{
				drawTile( g, tileImage, 6, x, y + i * 8, 8, 8 );
			}
			drawTile( g, tileImage, 6, x, y + 8, 8, 8 );
			if ( 0 != height % 8 )
				drawTile( g, tileImage, 6, x, y + height - 8 - 4, 8, 8 );

			for ( int i = 1; i < height / 8 - 1; i++ )
			{
				drawTile( g, tileImage, 7, x + width - 8, y + i * 8, 8,
						8 );
			}
			drawTile( g, tileImage, 7, x + width - 8, y + 8, 8, 8 );
			if ( 0 != height % 8 )
				drawTile( g, tileImage, 7, x + width - 8, y + height - 8
						- 4, 8, 8 );

			g.setColor( 0x000000 );
		}
		else
		{
			g.setColor( colors[0] );
			g.fillRect( x, y, width, height );

			// Each side gets two lines: outer top and left in colors[1] with colors[2] one pixel
			// inside, then bottom and right in colors[3] inside colors[4]. Swapping light and dark
			// between these pairs is what separates the classic look from the inverted one.
			g.setColor( colors[1] );
			g.drawLine( x, y, x + width - 1, y );
			g.drawLine( x, y, x, y + height - 1 );

			g.setColor( colors[2] );
			g.drawLine( x + 1, y + 1, x + width - 2, y + 1 );
			g.drawLine( x + 1, y + 1, x + 1, y + height - 2 );

			g.setColor( colors[3] );
			g.drawLine( x + width - 2, y, x + width - 2, y + height - 2 );
			g.drawLine( x + 2, y + height - 2, x + width - 4, y + height
					- 2 );

			g.setColor( colors[4] );
			g.drawLine( x + width - 1, y, x + width - 1, y + height - 1 );
			g.drawLine( x + 1, y + height - 1, x + width - 2, y + height
					- 1 );
		}
	}
}
