/*
 * Shows wrapped text in a bordered box with a scroll marker and a page counter. setText stores the
 * text, and wrapText splits it into lines that fit the width. scrollDown and scrollUp move the
 * 1-based topLine. paintContent draws the lines from topLine, plus the scroll bar when there are
 * more lines than fit.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//有卷动条的文本框
public class ScrollableText extends BorderPanel{
    Vector lines=new Vector();
    String text;
    Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	int color=0x000000;
	boolean scrollable=false;
	int topLine=1;
	int visibleLines=1;
	int lineCount=1;
    
    public ScrollableText(){
		// With these bounds wrapText gets seven visible lines: (10 - 3) font heights.
		setBounds(0,0,10*font.stringWidth("中"),10*font.getHeight());
		setText("示例显示消息");
    }
    void setText(String newMsg) {
		text=newMsg;
		wrapText();
    }
	void setColor(int value) {
		color=value;
	}
	
	void wrapText() {
		int currentIndex=0;
		StringBuffer line=new StringBuffer();
		lines.removeAllElements();
		lineCount=0;
		topLine=1;
		// Three font heights are kept free of text. The result is at least 1, so later divisions
		// by visibleLines are never by zero.
		visibleLines=(height-3*font.getHeight())/font.getHeight();
		if(visibleLines<=0)visibleLines=1;
	
		for(int i=0;i<text.length();i++) {
			String c=text.substring(i,i+1);
    		if (c.equals("\n")){
				lineCount++;
				lines.addElement(line.toString());
				line.delete(0,line.length());
				continue;
			}
			line.append(c);
			// The glyph that overflows stays on the pushed line, so a line can run one glyph past
			// the limit. lineCount counts pushed lines only.
			if(font.stringWidth(line.toString())>width-3*font.stringWidth("中")) {
				lineCount++;
				lines.addElement(line.toString());
				currentIndex=i-1;
				line.delete(0,line.length());
			}
		}
		// The remaining text is always added as a final entry, so lines holds lineCount+1 strings.
		if(currentIndex<=text.length())lines.addElement(line.toString());
		if(lineCount>visibleLines) scrollable=true;
		else scrollable=false;
	}
	
	void setScrollable(boolean b) {
		scrollable=b;		
	}
	
	void scrollDown() {
		if(!scrollable)return;
		// Stops once the last counted line is in view: with lineCount 20 and 7 visible lines,
		// topLine tops out at 14.
		if(topLine+visibleLines<=lineCount) topLine++;
	}
	void scrollUp() {
		if(!scrollable)return;
		if(topLine>1) topLine--;
	}
	
	void setPosition(int newX,int newY) {
		x=newX;
		y=newY;	
	}
	
	void setFont(Font f) {
		font=f;	
	}
		
	void paintContent(Graphics g) {
    	g.setFont(font);
    	drawBorder(g);
    	int visible;
		g.setColor(color);
		// visible is capped at the lines remaining from topLine. The loop then draws visible+1
		// entries, ending at most at index lineCount, the last entry.
		if(visibleLines+topLine<=lineCount)visible=visibleLines;
		else visible=lineCount-topLine+1;
		for(int i=0;i<=visible;i++)
            g.drawString((String)lines.elementAt(i+topLine-1), x+font.stringWidth("中"), y+4+i*11*font.getHeight()/10, Graphics.TOP | Graphics.LEFT);
		//卷动条
		int pageCount=0,currentPage=0;
		if(visibleLines>0) pageCount=lineCount/visibleLines;
		if(visibleLines>0)currentPage=topLine/visibleLines;
		// currentPage is topLine/visibleLines rounded up, so topLine 8 with 7 visible lines gives
		// page 2 of 20/7 = 2.
		if(visibleLines>0)if(topLine%visibleLines!=0)currentPage++;
		
		if(scrollable){
			g.setColor(0xF1F1F1);
			g.drawLine(x+width-8, y+2*font.getHeight()+font.getHeight()/2, x+width-8, y+height-3*font.getHeight()/2);
			g.setColor(0xA0A0A0);
			g.drawLine(x+width-8+1, y+2*font.getHeight()+font.getHeight()/2, x+width-8+1, y+height-3*font.getHeight()/2);
			g.setColor(0xA0A0A0);
			g.drawLine(x+width-8-1, y+2*font.getHeight()+font.getHeight()/2+2+visibleLines*(height-4*font.getHeight()-4)/lineCount-6, x+width-8-1+3, y+2*font.getHeight()+font.getHeight()/2+2+visibleLines*(height-4*font.getHeight()-4)/lineCount-6);
			g.setColor(0xF1F1F1);
			g.drawLine(x+width-8-1, y+2*font.getHeight()+font.getHeight()/2+2+visibleLines*(height-4*font.getHeight()-4)/lineCount-5, x+width-8-1+3, y+2*font.getHeight()+font.getHeight()/2+2+visibleLines*(height-4*font.getHeight()-4)/lineCount-5);
			g.setColor(0x0000FF);
			g.fillRect(x+width-8-1, y+2*font.getHeight()+font.getHeight()/2+2+(visible+topLine-1)*(height-4*font.getHeight()-4)/lineCount-4, 4, 4);
			
			//滚动页数
			g.setColor(0x000000);
			// The page text is right-aligned by counting its characters at the width of "0".
			g.drawString(currentPage+"",x+width-(Integer.toString(currentPage).length()+1+Integer.toString(pageCount).length())*font.stringWidth("0")-2,y+height-2*font.getHeight()/2,Graphics.TOP | Graphics.LEFT);
			g.drawString("/",x+width-(1+Integer.toString(pageCount).length())*font.stringWidth("0")-2,y+height-2*font.getHeight()/2,Graphics.TOP | Graphics.LEFT);
			g.drawString(pageCount+"",x+width-Integer.toString(pageCount).length()*font.stringWidth("0")-2,y+height-2*font.getHeight()/2,Graphics.TOP | Graphics.LEFT);
		}
    }
}
