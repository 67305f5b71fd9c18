/*
 * Runs a crossword game on one full-screen canvas as a state machine: state decides how keyPressed
 * reads each key and what paint draws, and every key ends in a repaint. initialize builds the
 * menus, the puzzle rows and a sorted set of candidate characters, then reloads the board and the
 * music setting from the SaveData store; releaseResources saves and closes it. In play the cursor
 * moves only along rows, a chosen candidate goes into every row through the cursor cell, and the
 * level is solved once all rows are correct.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// 游戏画面：主菜单、填字、设置、帮助、关于和退出
public class MainScreen extends Canvas implements GameStrings {
	final static int STATE_MENU=0;
	final static int STATE_TEXT=1;
	final static int STATE_QUIT=2;
	final static int STATE_GAME=3;
	final static int STATE_CANDIDATES=4;
	final static int STATE_SOLVED=5;
	final static int STATE_SETTINGS=6;

	// 关卡：每行的问题、答案和 {起始列, 起始行, 方向}，方向 0 为横，1 为竖
	final static String[] QUESTIONS={"地球所在的行星系统","在太空中飞行的人","绕地球运行的人造天体","太阳系中的红色行星","讲究清洁，预防疾病"};
	final static String[] ANSWERS={"太阳系","太空人","人造卫星","火星","卫生"};
	/**
	 * With BOARD_CELLS 4 these rows fit a 4 by 4 grid: rows 0 and 1 share their first cell (0,0),
	 * and row 2 crosses row 1 at (0,2), row 4 at (2,2) and row 3 at (3,2).
	 */
	final static int[][] STARTS={{0,0,0},{0,0,1},{0,2,0},{3,1,1},{2,2,1}};
	final static int BOARD_CELLS=4;
	final static int CELL_SIZE=24;
	final static int BOARD_TOP=8;

	// stats[0] 为进行中的关卡，-1 表示没有；stats[MUSIC] 为背景音乐设置，1 开 0 关
	final static int MUSIC=2;

	mainMIDlet midlet;
	boolean initialized=false;
	int state;
	MenuPanel menu;
	ScrollableText textView;
	ChoiceScreen quitChoice;
	PuzzleGrid[] rows;
	Rectangle cell=new Rectangle();
	ScrollableText question;
	MenuPanel candidates;
	MessageBox solvedBox;
	int cursorX,cursorY,currentRow;
	OptionTabs settings;
	SoundPlayer music;
	SaveData save;

	public MainScreen(mainMIDlet m) {
		midlet=m;
		setFullScreenMode(true);
	}

	boolean isInitialized() {
		return initialized;
	}

	void initialize() throws Exception {
		menu=new MenuPanel();
		menu.clear();
		menu.addTextItem("开始游戏");
		menu.addTextItem("游戏设置");
		menu.addTextItem("游戏帮助");
		menu.addTextItem("关于游戏");
		menu.addTextItem("退出游戏");
		menu.setLocation((SCREEN_WIDTH-menu.width)/2,(SCREEN_HEIGHT-menu.height)/2);

		textView=new ScrollableText();
		textView.setBounds(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);

		quitChoice=new ChoiceScreen();
		quitChoice.setMessage("确定退出吗？");
		quitChoice.setLocation((SCREEN_WIDTH-quitChoice.width)/2,(SCREEN_HEIGHT-quitChoice.height)/2);

		rows=new PuzzleGrid[ANSWERS.length];
		// 候选字：各答案中的字各一次，按字符编码排序
		StringBuffer chars=new StringBuffer();
		for(int i=0;i<rows.length;i++){
			rows[i]=new PuzzleGrid();
			rows[i].setQuestion(QUESTIONS[i]);
			rows[i].setAnswer(ANSWERS[i]);
			rows[i].setPosX(STARTS[i][0]);
			rows[i].setPosY(STARTS[i][1]);
			rows[i].setDirection(STARTS[i][2]);
			for(int k=0;k<ANSWERS[i].length();k++){
				char c=ANSWERS[i].charAt(k);
				// The scan stops at the first character not below c, so c is inserted only when it
				// is not there yet; 太, in rows 0 and 1, ends up once.
				int j=0;
				while(j<chars.length()&&chars.charAt(j)<c) j++;
				if(j==chars.length()||chars.charAt(j)!=c) chars.insert(j,c);
			}
		}
		candidates=new MenuPanel();
		candidates.clear();
		for(int j=0;j<chars.length();j++){
			candidates.addTextItem(String.valueOf(chars.charAt(j)));
		}
		candidates.setLocation((SCREEN_WIDTH-candidates.width)/2,(SCREEN_HEIGHT-candidates.height)/2);

		question=new ScrollableText();
		// The board ends BOARD_TOP plus 4 cells of 24 down, at 104, so the question text starts
		// one more BOARD_TOP below, at 112.
		question.setBounds(0,2*BOARD_TOP+BOARD_CELLS*CELL_SIZE,SCREEN_WIDTH,SCREEN_HEIGHT);
		cursorX=rows[0].getPosX();
		cursorY=rows[0].getPosY();
		// Must come after question is created, since selectRow writes to it; the cursor starts on
		// row 0's first cell.
		selectRow(0);

		solvedBox=new MessageBox();
		solvedBox.setTitle("恭  喜");
		solvedBox.setMessage("全部答对，本关完成！");
		solvedBox.setShowButton(true);
		solvedBox.setStyle(BorderPanel.STYLE_IMAGE_SUNKEN);
		solvedBox.setLocation((SCREEN_WIDTH-solvedBox.width)/2,(SCREEN_HEIGHT-solvedBox.height)/2);

		settings=new OptionTabs();
		settings.setBounds(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
		settings.setTitle("游戏设置");
		settings.button.setX((SCREEN_WIDTH-settings.button.width)/2);
		settings.button.setY(SCREEN_HEIGHT-5*settings.button.height/4);

		save=new SaveData("crossword");
		save.open();
		// The store must be open before stats is read here and in playMusic; -1 means no level in
		// progress, so the rows keep their fresh state.
		if(save.stats[0]!=-1){
			// extraData 为各行已填的字，每行以 "\n" 结束
			String board=new String(save.extraData,"UTF-8");
			for(int i=0;i<rows.length;i++){
				// Rows take their text in the order saveGame wrote it, each up to the next
				// newline, which is then dropped with it.
				int end=board.indexOf('\n');
				rows[i].setText(board.substring(0,end));
				board=board.substring(end+1);
			}
		}
		music=new SoundPlayer(-1);
		playMusic();

		state=STATE_MENU;
		initialized=true;
	}

	/**
	 * Saves, stops the music and closes the store; initialize() runs again on the next start.
	 */
	void releaseResources() {
		// The flag makes a second call do nothing, so saving and closing happen once per
		// initialize.
		if(!initialized) return;
		initialized=false;
		saveGame();
		music.reset();
		try {
			save.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	void saveGame() {
		StringBuffer board=new StringBuffer();
		for(int i=0;i<rows.length;i++){
			board.append(rows[i].getText()).append('\n');
		}
		try {
			save.extraData=board.toString().getBytes("UTF-8");
			save.updateData();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	void playMusic() {
		if(save.stats[MUSIC]==1) music.playMidi("/music.mid");
		else music.reset();
	}

	void openMenuItem(int item) {
		switch(item) {
		case 0:
			// 没有进行中的关卡时从空白的格子开始
			if(save.stats[0]==-1){
				for(int i=0;i<rows.length;i++){
					rows[i].setText("");
					rows[i].fillBlank();
				}
				save.stats[0]=0;
			}
			state=STATE_GAME;
			break;
		case 1:
			settings.clearTabs();
			settings.addEmptyTab();
			settings.setTabName(0,"声音");
			settings.addItem(0,settings.createOption("背景音乐",""+save.stats[MUSIC]));
			settings.setSelection(0,0);
			state=STATE_SETTINGS;
			break;
		case 2:
			textView.setText(HELP_TEXT);
			state=STATE_TEXT;
			break;
		case 3:
			textView.setText(ABOUT_TEXT);
			state=STATE_TEXT;
			break;
		case 4:
			state=STATE_QUIT;
			break;
		}
	}

	/**
	 * The offset of cell (x, y) in the row, or -1 when the row does not hold it.
	 */
	int offsetOf(PuzzleGrid row,int x,int y) {
		// For a horizontal row the column gives the place along it and the grid row must match;
		// vertical rows swap the two. Row 3 starts at (3,1) going down, so for (3,2) along is 1
		// and aside 0, giving offset 1 of its 2 cells.
		int along=x-row.getPosX(),aside=y-row.getPosY();
		if(row.getDirection()==1){
			along=y-row.getPosY();
			aside=x-row.getPosX();
		}
		if(aside!=0||along<0||along>=row.getLength()) return -1;
		return along;
	}

	void selectRow(int i) {
		currentRow=i;
		question.setText(rows[i].getQuestion());
	}

	// 光标沿经过它的一行移到下一格，没有则不动
	void moveCursor(int dx,int dy) {
		// Rows are tried in array order and the first holding both cells wins and becomes current:
		// from (0,0) RIGHT stays in row 0, while DOWN fails for row 0 and moves into row 1.
		for(int i=0;i<rows.length;i++){
			if(offsetOf(rows[i],cursorX,cursorY)>=0&&offsetOf(rows[i],cursorX+dx,cursorY+dy)>=0){
				cursorX+=dx;
				cursorY+=dy;
				selectRow(i);
				return;
			}
		}
	}

	void writeCandidate() {
		String c=(String)candidates.items.elementAt(candidates.selected);
		// Writing into every row through the cell keeps crossing rows in agreement, as at (0,0),
		// shared by rows 0 and 1.
		for(int i=0;i<rows.length;i++){
			int k=offsetOf(rows[i],cursorX,cursorY);
			if(k>=0) rows[i].setCharAt(c,k);
		}
		state=STATE_GAME;
		for(int i=0;i<rows.length;i++){
			if(!rows[i].isCorrect()) return;
		}
		// Clearing the in-progress mark before saving means the next 开始游戏 blanks the board instead
		// of reusing the solved one.
		save.stats[0]=-1;
		saveGame();
		state=STATE_SOLVED;
	}

	protected void keyPressed(int keyCode) {
		boolean ok=keyCode==KEY_LEFT_SOFT;
		boolean back=keyCode==KEY_RIGHT_SOFT;
		// Soft keys skip getGameAction, so their action stays 0 and only ok or back can match
		// them.
		int action=(ok||back)?0:getGameAction(keyCode);
		switch(state) {
		case STATE_MENU:
			if(action==UP) menu.selectPrevious();
			else if(action==DOWN) menu.selectNext();
			else if(ok) openMenuItem(menu.selected);
			break;
		case STATE_TEXT:
			if(action==UP) textView.scrollUp();
			else if(action==DOWN) textView.scrollDown();
			else if(back) state=STATE_MENU;
			break;
		case STATE_QUIT:
			if(action==LEFT) quitChoice.previousItem();
			else if(action==RIGHT) quitChoice.nextItem();
			else if(ok&&quitChoice.getSelected()==0) midlet.quit();
			else if(ok||back) state=STATE_MENU;
			break;
		case STATE_GAME:
			if(action==UP) moveCursor(0,-1);
			else if(action==DOWN) moveCursor(0,1);
			else if(action==LEFT) moveCursor(-1,0);
			else if(action==RIGHT) moveCursor(1,0);
			else if(ok) state=STATE_CANDIDATES;
			else if(back){
				saveGame();
				state=STATE_MENU;
			}
			break;
		case STATE_CANDIDATES:
			if(action==UP) candidates.selectPrevious();
			else if(action==DOWN) candidates.selectNext();
			else if(ok) writeCandidate();
			else if(back) state=STATE_GAME;
			break;
		case STATE_SOLVED:
			if(ok) state=STATE_MENU;
			break;
		case STATE_SETTINGS:
			// 名称行上左右键换页，选项上左右键改变选项
			if(action==UP) settings.previousItem();
			else if(action==DOWN) settings.nextItem();
			else if((action==LEFT||action==RIGHT)&&settings.getSelectedItem()!=0) settings.toggleItem();
			else if(action==LEFT) settings.previousTab();
			else if(action==RIGHT) settings.nextTab();
			else if(ok){
				// The option is item 1 of tab 0, item 0 being the tab's name row; its value holds
				// 1 or 0. Confirming saves the stats and applies the music at once.
				save.stats[MUSIC]=Integer.parseInt(settings.getItemValue(0,1));
				saveGame();
				playMusic();
				state=STATE_MENU;
			}
			else if(back) state=STATE_MENU;
			break;
		}
		repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(0xC0C0C0);
		g.fillRect(0,0,getWidth(),getHeight());
		switch(state) {
		case STATE_MENU:
			menu.paintContent(g);
			break;
		case STATE_TEXT:
			textView.paintContent(g);
			break;
		case STATE_QUIT:
			menu.paintContent(g);
			quitChoice.paintWithButtons(g);
			break;
		case STATE_SETTINGS:
			settings.paintContent(g);
			settings.button.paintContent(g);
			break;
		default:
			paintBoard(g);
			if(state==STATE_CANDIDATES) candidates.paintContent(g);
			if(state==STATE_SOLVED) solvedBox.paintContent(g);
			break;
		}
	}

	void paintBoard(Graphics g) {
		int left=(SCREEN_WIDTH-BOARD_CELLS*CELL_SIZE)/2;
		for(int i=0;i<rows.length;i++){
			for(int k=0;k<rows[i].getLength();k++){
				// Only the coordinate along the row's direction grows with k, so a crossing cell
				// is painted once for each row that holds it.
				int x=rows[i].getPosX()+(rows[i].getDirection()==0?k:0);
				int y=rows[i].getPosY()+(rows[i].getDirection()==1?k:0);
				cell.setBounds(left+x*CELL_SIZE,BOARD_TOP+y*CELL_SIZE,left+(x+1)*CELL_SIZE,BOARD_TOP+(y+1)*CELL_SIZE);
				if(x==cursorX&&y==cursorY) cell.setFillColor(0xFFCC00);
				else if(offsetOf(rows[currentRow],x,y)>=0) cell.setFillColor(0xCCE8FF);
				else cell.setFillColor(0xFFFFFF);
				cell.paintContent(g);
				// Draws character k of the row's text centred in the cell, which needs the text to
				// hold at least getLength() characters.
				g.drawString(rows[i].getText().substring(k,k+1),cell.x+CELL_SIZE/2,cell.y+(CELL_SIZE-g.getFont().getHeight())/2,Graphics.TOP|Graphics.HCENTER);
			}
		}
		question.paintContent(g);
	}
}
