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
    public Rectangle(int x1,int y1,int width1,int height1){
    	x=x1;
    	y=y1;
    	width=width1;
    	height=height1;
    	borderColor=0;
    	fillColor=0xFFFFFF;
    }

	/**
	 * Takes the opposite corner, not a size: setBounds(10,20,50,60) gives width 40 and height 40.
	 */
	void setBounds(int x_new,int y_new,int x1,int y1) {
		x=x_new;
		y=y_new;
		width=x1-x_new;
		height=y1-y_new;
	}

	void setBorderColor(int body_color){
		borderColor=body_color;
	}
	void setFillColor(int color){
		fillColor=color;
	}
	    
    void paintContent(Graphics g) {
		g.setColor(fillColor);
		g.fillRect(x, y, width, height);
		g.setColor(borderColor);
        // drawRect covers width+1 by height+1 pixels, one past the fill.
        g.drawRect(x, y, width, height);
    }
    
}
