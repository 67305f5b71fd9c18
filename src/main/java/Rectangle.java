/*
 * Holds a box as position plus size with a fill and a border colour. setBounds turns edge
 * coordinates into width and height, and paintContent fills and then outlines the box.
 */
import javax.microedition.lcdui.Graphics;

public class Rectangle{
    int x;  
    int y;
    int width;
    int height;
    int borderColor;
    int fillColor;
    
    public Rectangle(){
    	x=0;
    	y=0;
    	width=0;
    	height=0;
    	borderColor=0;
    	fillColor=0xFFFFFF;
    }
    public Rectangle(int newX,int newY,int newWidth,int newHeight){
    	x=newX;
    	y=newY;
    	width=newWidth;
    	height=newHeight;
    	borderColor=0;
    	fillColor=0xFFFFFF;
    }

	void setBounds(int left,int top,int right,int bottom) {
		x=left;
		y=top;
		// For example, left 10 and right 40 give width 30.
		width=right-left;
		height=bottom-top;
	}

	void setBorderColor(int color){
		borderColor=color;
	}
	void setFillColor(int color){
		fillColor=color;
	}
	    
    void paintContent(Graphics g) {
		g.setColor(fillColor);
		g.fillRect(x, y, width, height);
		g.setColor(borderColor);
        g.drawRect(x, y, width, height);
    }
    
}
