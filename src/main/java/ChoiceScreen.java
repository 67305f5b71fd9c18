/*
 * Yes/no choice dialog built on MessageBox. It holds two Button items and a selected index that
 * nextItem and previousItem move with wrap-around. paintWithButtons draws the box, lays the
 * buttons along its bottom edge and outlines the selected one in blue.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//“是”或“否”选择画面界面
public class ChoiceScreen extends MessageBox {
	final static int FIRST_SCREEN=1;
   	int screen;
   	int selected;
   	Vector items=new Vector();
    Font choiceFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public ChoiceScreen(){
   		setShowButton(false);
   		setTitle("选  择");
   		items.addElement(new Button("是"));
   		items.addElement(new Button("否"));
   		setScreen(FIRST_SCREEN);
   	}

	void setScreen(int c) {
		screen=c;	
	}
	
	void nextItem() {
		if(selected < items.size()-1){
    		selected++;
    	}else{
    		selected=0;	
    	}
		
	}
	/**
	 * There is no range check here, and paintWithButtons reads items.elementAt(selected), so s
	 * must lie between 0 and items.size()-1.
	 */
	void setSelected(int s){
		selected=s;
	}
	
	void previousItem() {
		if(selected>0){
    		selected--;
    	}else{
    		selected=items.size()-1;	
    	}			
	}
	int getSelected() {
		return selected;
	}

	void paintWithButtons(Graphics g) {
    	g.setFont(choiceFont);
		paintContent(g);
        // Button i sits at x+(i+1)*width/(2n), so with two buttons and width 176 they land at x+44
        // and x+88, each raised one and a half button heights above the bottom edge.
        for(int i=0;i<items.size();i++){
   			((Button)(items.elementAt(i))).setX(x+(i+1)*width/(2*items.size()));
   			((Button)(items.elementAt(i))).setY(y+height-3*((Button)(items.elementAt(i))).height/2);
   			((Button)(items.elementAt(i))).paintContent(g);
   		}
		g.setColor(0xFF);
		g.drawRect(x-1+(selected+1)*width/(2*items.size()),y+height-3*((Button)(items.elementAt(selected))).height/2-1,((Button)(items.elementAt(selected))).width+1,((Button)(items.elementAt(selected))).height+1);
       
    }
}
