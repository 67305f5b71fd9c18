/*
 * Shows a titled popup box. setMessage wraps the text into lines sized to the current width and
 * height, and the scroll methods move topLine within those lines. paintContent draws the title, a
 * separator, the visible lines, a scroll bar with a page counter when the text overflows, and an
 * optional centred button. Wrapping reads width, height and font at setMessage time, so after the
 * font or bounds change the message must be set again for the lines to match.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MessageBox extends BorderPanel {
    Vector lines = new Vector();
    String message;
    Font font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
    int textColor = 0;

    String title = "消息框";

    boolean showButton = false;
    Button okButton;

    boolean scrollable = false;
    /**
     * topLine is the 1-based index of the first visible line. lineCount is the number of breaks
     * made by wrapText, one less than the number of lines.
     */
    int topLine = 1;
    int linesPerPage = 1;
    int lineCount = 1;

    /*
     * Create a popup box
     */
    public MessageBox()
    {
        // The box starts 10 full-width characters wide and 10 font lines tall, and the message set
        // next is wrapped against this size.
        setBounds( 0, 0, 10 * font.stringWidth( "中" ), 10
            * font.getHeight() );
        okButton = new Button();
        okButton.setLabel( "确定" );

        setMessage( "示例显示消息" );
    }

    void setShowButton( boolean show )
    {
        showButton = show;

    }

    void setButtonLabel( String label )
    {
        okButton.setLabel( label );
    }

    void setTitle( String t )
    {
        title = t;
    }

    void setMessage( String text )
    {
        message = text;

        wrapText();
    }

    void setTextColor( int color )
    {
        textColor = color;
    }

    void wrapText()
    {
        StringBuffer str = new StringBuffer();
        String character;
        int currentIndex = 0;

        lines.removeAllElements();

        // Counters restart on every wrap, so scrolling returns to the top. In a box 10 font lines
        // tall the next statement gives 5 lines per page.
        lineCount = 0;
        topLine = 1;
        // limit the number of lines in a message box to allow a button
        linesPerPage = (height - 5 * font.getHeight()) / font.getHeight();

        for ( int i = 0; i < message.length(); i++ )
        {
            character = message.substring( i, i + 1 );
            if ( character.equals( "\n" ) )
            {
                lines.addElement( str.toString() );
                lineCount++;

                str.delete( 0, str.length() );
            }
            else
            {
                str.append( character );

                // The character that overflows stays on the line being closed, so a line can pass
                // the limit of width minus four full-width characters by one character. In the
                // default box that limit is 6 such characters, and each full line holds 7.
                if ( font.stringWidth( str.toString() ) > width
                    - 4 * font.stringWidth( "中" ) )
                {
                    lines.addElement( str.toString() );
                    lineCount++;

                    currentIndex = i - 1;
                    str.delete( 0, str.length() );

                }
            }
        }

        // Always true, since currentIndex never exceeds the message length. The remainder, even if
        // empty, becomes the last line.
        if ( currentIndex <= message.length() )
        {
            lines.addElement( str.toString() );
        }

        // Scrolling is needed only when the breaks outnumber the page, because paintContent shows
        // linesPerPage + 1 lines at once.
        if ( lineCount > linesPerPage )
        {
            scrollable = true;
        }
        else
        {
            scrollable = false;
        }
    }

    void setLocation( int newX, int newY )
    {
        x = newX;
        y = newY;
    }

    void setFont( Font f )
    {
        font = f;
    }

    /**
     * topLine stops at lineCount - linesPerPage + 1, the point where the last visible line is the
     * final entry of lines; with 12 breaks and 5 per page that is 8.
     */
    void scrollDown()
    {
        if ( scrollable == false )
        {
            return;
        }

        if ((topLine + linesPerPage) <= lineCount)
        {
            topLine++;
        }
    }

    void scrollUp()
    {
        if ( scrollable == false )
        {
            return;
        }

        if ( topLine > 1 )
        {
            topLine--;
        }
    }

    void paintContent( Graphics g )
    {
        int visibleLines;
        int i = 0;
        int maxPages = 0;
        int currPage = 0;

        g.setFont( font );

        drawBorder( g );

        g.setColor( 0x000000 );
        // The title is centred a quarter line below the top. The two separator lines below it,
        // dark and then light one pixel lower, are inset by 4 pixels plus one full-width character
        // on each side.
        g.drawString( title, x + (width - font.stringWidth( title )) / 2, y
            + 4 + font.getHeight() / 4, Graphics.TOP | Graphics.LEFT );
        g.setColor( 0xA0A0A0 );
        g.drawLine( x + 4 + font.stringWidth( "中" ), y + 6 + 5
            * font.getHeight() / 4, x + width - 4 - font.stringWidth( "中" ),
            y + 6 + 5 * font.getHeight() / 4 );
        g.setColor( 0xF1F1F1 );
        g.drawLine( x + 4 + font.stringWidth( "中" ), y + 6 + 5
            * font.getHeight() / 4 + 1, x + width - 4 - font.stringWidth( "中" ),
            y + 6 + 5 * font.getHeight() / 4 + 1 );

        g.setColor( textColor );

        // draw the amount of text visible
        if ( linesPerPage + topLine <= lineCount )
        {
            // draw with page-up and page-down
            visibleLines = linesPerPage;
        }
        else
        {
            // draw with at last page
            visibleLines = lineCount - topLine + 1;
        }
        // The loop is inclusive, so it draws visibleLines + 1 entries from index topLine - 1,
        // spaced 1.1 font heights apart. With lineCount 12, linesPerPage 5 and topLine 8,
        // visibleLines is 5 and entries 7 to 12 are drawn.
        for ( i = 0; i <= visibleLines; i++ )
        {
            g
                .drawString( (String) lines.elementAt( i + topLine - 1 ), x
                    + font.stringWidth( "中" ), y + 2
                    * font.getHeight() + font.getHeight() / 2 + i * 11
                    * font.getHeight() / 10, Graphics.TOP | Graphics.LEFT );
        }

        // Integer page numbers, skipped when linesPerPage is zero. With lineCount 12, linesPerPage
        // 5 and topLine 7, this shows 2/2.
        if  ( linesPerPage > 0 )
        {
        	maxPages = lineCount / linesPerPage;
        }
        if  ( linesPerPage > 0 )
        {
        	currPage = topLine / linesPerPage;
        }
        if (linesPerPage > 0 && (topLine % linesPerPage != 0))
        {
            currPage = currPage + 1;
        }
        if ( scrollable == true )
        {
            // draw scroll bar
            g.setColor( 0xF1F1F1 );
            // The track is a light line and a dark line side by side. It runs from the text top,
            // 2.5 font heights down, to 1.5 font heights above the bottom.
            g.drawLine( x + width - 8, y + 2 * font.getHeight()
                + font.getHeight() / 2, x + width - 8, y + height
                - 3 * font.getHeight() / 2 );

            g.setColor( 0xA0A0A0 );
            g.drawLine( x + width - 8 + 1, y + 2 * font.getHeight()
                + font.getHeight() / 2, x + width - 8 + 1, y + height
                - 3 * font.getHeight() / 2 );

            g.setColor( 0xA0A0A0 );
            g.drawLine( x + width - 8 - 1, y + 2 * font.getHeight()
                + font.getHeight() / 2 + 2 + linesPerPage
                * (height - 4 * font.getHeight() - 4) / lineCount - 6, x
                + width - 8 - 1 + 3, y + 2 * font.getHeight()
                + font.getHeight() / 2 + 2 + linesPerPage
                * (height - 4 * font.getHeight() - 4) / lineCount - 6 );
            g.setColor( 0xF1F1F1 );
            g.drawLine( x + width - 8 - 1, y + 2 * font.getHeight()
                + font.getHeight() / 2 + 2 + linesPerPage
                * (height - 4 * font.getHeight() - 4) / lineCount - 5, x
                + width - 8 - 1 + 3, y + 2 * font.getHeight()
                + font.getHeight() / 2 + 2 + linesPerPage
                * (height - 4 * font.getHeight() - 4) / lineCount - 5 );

            g.setColor( 0x0000ff );
            // The marker's position along the track is the last visible line index over lineCount.
            g.fillRect( x + width - 8 - 1, y + 2 * font.getHeight()
                + font.getHeight() / 2 + 2 + (visibleLines + topLine - 1)
                * (height - 4 * font.getHeight() - 4) / lineCount - 4, 4, 4 );

            // draw amount of pages
            g.setColor( 0x000000 );
            // The counter is right-aligned 2 pixels from the edge by counting digits times the
            // width of "0". For 2/2 with 6-pixel digits, currPage, "/" and maxPages start at x +
            // width minus 20, 14 and 8, all one font height above the bottom.
            g.drawString( currPage + "", x + width
                - (Integer.toString( currPage ).length() + 1 + Integer
                    .toString( maxPages ).length())
                * font.stringWidth( "0" ) - 2, y + height - 2
                * font.getHeight() / 2, Graphics.TOP | Graphics.LEFT );
            g.drawString( "/", x + width
                - (1 + Integer.toString( maxPages ).length())
                * font.stringWidth( "0" ) - 2, y + height - 2
                * font.getHeight() / 2, Graphics.TOP | Graphics.LEFT );
            g.drawString( maxPages + "", x + width
                - Integer.toString( maxPages ).length() * font.stringWidth( "0" )
                - 2, y + height - 2 * font.getHeight() / 2,
                Graphics.TOP | Graphics.LEFT );
        }

        // The button is centred horizontally, with its top 1.3 button heights above the box
        // bottom.
        if ( showButton == true )
        {
            // draw a button
            okButton.setX( x + (width - okButton.width) / 2 );
            okButton.setY( y + height - 13 * okButton.height / 10 );

            okButton.paintContent( g );
        }
    }
}
