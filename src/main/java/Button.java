/*
 * Draws a text label in a bordered box sized to that label. The text constructor and setLabel
 * recompute the bounds, setX and setY move the box, and paintContent draws the border and then the
 * label.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Button extends BorderPanel {
    String label="按钮";
	int color=0x000000;
    Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    public Button() {}
    public Button(String text) {
    	label=text;
    	updateSize();
    }
    public Button(int newColor) {
    	color=newColor;
    }

	void setState(boolean b) {
		if(b){
			setStyle(STYLE_INVERTED);
		}else{
			setStyle(STYLE_CLASSIC);
		}		
	}

    void setFont(Font f) {
		font=f;
	}	
    void setLabel(String text) {
		label=text;
		updateSize();
    }
		
	void updateSize() {
		// Adds one wide glyph of width and half a line of height as padding around the label, and
		// setFont does not resize the box.
		setBounds(x,y,x+font.stringWidth("中"+label),y+3*font.getHeight()/2);
    }
    
    void setX(int newX) {
    	x=newX;	
    }
    void setY(int newY) {
    	y=newY;	
    }
    
    void paintContent(Graphics g) {
    	g.setFont(font);
    	drawBorder(g);
    	g.setColor(color);
     	g.drawString(label,x+g.getFont().stringWidth("中")/2,y+g.getFont().getHeight()/4, Graphics.TOP | Graphics.LEFT);
    }

}
