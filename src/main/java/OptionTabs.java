/*
 * Tabbed options panel. tabs is a Vector of tabs, and each tab is a Vector whose element 0 is its
 * name and whose later elements are two-element option Vectors of name and value string.
 * selectedTab and selectedItem form a cursor moved by the next and previous methods, where item 0
 * stands for the tab header. paintContent draws a title bar, the row of tab headers, and
 * checkboxes for the selected tab's options, highlighting the cursor.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class OptionTabs extends BorderPanel {
    Vector tabs=new Vector();
    Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    int reserved=0;
    int selectedTab=0;
    int selectedItem=0;
    String title="标签页框";
    /**
     * Its height reserves space below the option frame in paintContent.
     */
    Button button;
    public OptionTabs(){
    	// The empty tab must exist and be named at index 0 before items are added, so the sample
    	// option lands at index 1.
    	Vector sampleOption=createOption("示例选项1","0");
    	addEmptyTab();
    	setTabName(0,"第1页");
		addItem(0,sampleOption);
		button=new Button();
		button.setLabel("确定");
    }
    
    void addTab(Vector newTab) {
    	tabs.addElement(newTab);
    }
   
    void clearTabs() {
 		tabs.removeAllElements();   	
    }
    
    void setSelection(int tab,int item) {
    	selectedTab=tab;
    	selectedItem=item;
    }
    String getTabName(int tab) {
    	// Throws if the tab is still empty, since a tab's name is element 0 as set by setTabName.
    	return (String)((Vector)tabs.elementAt(tab)).firstElement();
    }
    void setTabName(int tab,String tabName) {
    	// An empty tab gets the name appended as element 0, and otherwise element 0 is
    	// overwritten, keeping the name ahead of the options.
    	if(((Vector)tabs.elementAt(tab)).size()==0)
    		((Vector)tabs.elementAt(tab)).addElement(tabName);
    	else 
    		((Vector)tabs.elementAt(tab)).setElementAt(tabName,0);
    }
    void addItem(int tab,Vector newItem) {
    	((Vector)tabs.elementAt(tab)).addElement(newItem);
    }

    Vector createOption(String name,String value) {
    	Vector option = new Vector();
    	option.addElement(name);
    	option.addElement(value);
    	return option;
    }
	//增加一页
	void addEmptyTab() {
		Vector emptyTab = new Vector();
		tabs.addElement(emptyTab);
	}
	
	void nextTab() {
		if(selectedTab < tabs.size()-1){
    		selectedTab++;
    	}else{
    		selectedTab=0;	
    	}		
	}
	
	void previousTab() {
		if(selectedTab>0){
    		selectedTab--;
    	}else{
    		selectedTab=tabs.size()-1;	
    	}			
	}
	
	void toggleItem() {
		// Requires selectedItem of at least 1, because element 0 is the name string. A value of
		// "1" becomes "0" and any other value becomes "1".
		if(((String)((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(selectedItem)).elementAt(1)).equals("1")){
			((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(selectedItem)).setElementAt("0",1);	
		}else{
			((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(selectedItem)).setElementAt("1",1);	
		}
	}	

	void nextItem() {
		// Wraps from the last option back to 0, the tab header. A tab with two options has size 3,
		// so the cursor cycles 1, 2, 0.
		if(selectedItem < ((Vector)tabs.elementAt(selectedTab)).size()-1){
    		selectedItem++;
    	}else{
    		selectedItem=0;	
    	}
	}
	
	void previousItem() {
		// From the header (0) the cursor wraps to the last option, size minus 1, and otherwise the
		// later check lowers it by one.
		if(selectedItem==0){
			selectedItem=((Vector)tabs.elementAt(selectedTab)).size()-1;
			return;
		}
		if(selectedItem>0){
    		selectedItem--;
    	}
	}
	
	int getSelectedItem() {
		return selectedItem;
	}

	int getSelectedTab() {
		return selectedTab;
	}

	String getItemValue(int tab,int item) {
		return (String)((Vector)((Vector)(tabs.elementAt(tab))).elementAt(item)).elementAt(1);
	}
	
	void setTitle(String newTitle) {
		title=newTitle;
	}
	
	void paintContent(Graphics g) {
		g.setFont(font);
		drawBorder(g);
		
    	g.setColor(0x0000FF);
    	g.fillRect(x+4,y+4,width-8,3*font.getHeight()/2);
    	g.setColor(0xFFFFFF);
    	g.drawString(title,x+4+font.stringWidth("中"),y+4+font.getHeight()/4, Graphics.TOP | Graphics.LEFT);
    	
		int tabTitleX=0,tabTitleY=0;
		// Each header is four wide glyphs wide, starting one glyph in from x. With a 12-pixel
		// glyph, header i spans x+12+48i to x+60+48i.
		tabTitleX=x+font.stringWidth("中");
		tabTitleY=y+4+7*font.getHeight()/4;
		for(int i=0;i<tabs.size();i++){
			if(i==selectedTab) {
				// The selected header is lighter when the cursor sits on it (item 0) and
				// grey-filled when one of its options has focus.
				if(selectedItem==0) g.setColor(0xf0f0f0);
				else g.setColor(0xd4d0c8);
				g.fillRect(tabTitleX+i*4*font.stringWidth("中"),tabTitleY,4*font.stringWidth("中"),3*font.getHeight()/2);
				g.setColor(0xA0A0A0);
				g.drawRect(tabTitleX+i*4*font.stringWidth("中"),tabTitleY,4*font.stringWidth("中"),3*font.getHeight()/2);
				g.setColor(0x0000FF);
				g.drawString(getTabName(i), tabTitleX+i*4*font.stringWidth("中")+font.stringWidth("中"),tabTitleY+font.getHeight()/4, Graphics.TOP | Graphics.LEFT);
			}else{
				g.setColor(0xA0A0A0);
				g.drawString(getTabName(i), tabTitleX+i*4*font.stringWidth("中")+font.stringWidth("中"),tabTitleY+font.getHeight()/4, Graphics.TOP | Graphics.LEFT);
				g.drawLine(tabTitleX+(i+1)*4*font.stringWidth("中"),tabTitleY+1,tabTitleX+(i+1)*4*font.stringWidth("中"),tabTitleY+3*font.getHeight()/2-1);
			}
		}
		g.setColor(0xA0A0A0);		
		g.drawRect(x+font.stringWidth("中"),y+4+7*font.getHeight()/2,width-2*font.stringWidth("中"),height-4-7*font.getHeight()/2-3*button.height/2);
		
		g.setColor(0xA0A0A0);
		g.drawString("左右键改变选项",x+2*font.stringWidth("中"),y+9*font.getHeight()/2, Graphics.TOP | Graphics.LEFT);
		int optionTabLeft=0,optionTabTop=0;
		optionTabLeft=x+2*font.stringWidth("中");
		optionTabTop=y+4+9*font.getHeight()/2;
		// Starts at 1 to skip the tab name. Option i is drawn i*1.5 line heights below
		// optionTabTop, so row spacing matches the header height.
		for(int i=1;i<((Vector)tabs.elementAt(selectedTab)).size();i++){
			g.setColor(0xA0A0A0);
			g.drawRect(optionTabLeft+font.stringWidth("中")/4,optionTabTop+font.getHeight()/2+i*3*font.getHeight()/2,font.stringWidth("中"),font.stringWidth("中"));
			if(((String)((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(i)).elementAt(1)).equals("1")){
				g.setColor(0x000000);
				// A filled inner square half a glyph wide marks a value of "1".
				g.fillRect(optionTabLeft+font.stringWidth("中")/2,optionTabTop+3*font.getHeight()/4+i*3*font.getHeight()/2,font.stringWidth("中")/2,font.stringWidth("中")/2);
			}
            if(i==selectedItem){
            	g.setColor(0x0000ff);
            	g.drawRect(optionTabLeft+3*font.stringWidth("中")/2,optionTabTop+font.getHeight()/2+i*3*font.getHeight()/2-2,font.stringWidth("中")+font.stringWidth((String)((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(i)).firstElement()),font.getHeight()+2);
				g.setColor(0x0000ff);
				g.drawString((String)((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(i)).firstElement(),optionTabLeft+2*font.stringWidth("中"),optionTabTop+font.getHeight()/2+i*3*font.getHeight()/2, Graphics.TOP | Graphics.LEFT);
            }else{
				g.setColor(0x000000);
				g.drawString((String)((Vector)((Vector)(tabs.elementAt(selectedTab))).elementAt(i)).firstElement(),optionTabLeft+2*font.stringWidth("中"),optionTabTop+font.getHeight()/2+i*3*font.getHeight()/2, Graphics.TOP | Graphics.LEFT);
            }
		}		
	}
}
