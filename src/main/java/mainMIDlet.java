/*
 * Drives the application through the MIDlet lifecycle around one MainScreen canvas. startApp
 * builds and initializes that canvas on demand and shows it, while pauseApp and destroyApp pass
 * resource release to it. quit ends the application through the same path as the platform's
 * shutdown call.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class mainMIDlet extends MIDlet {
    private MainScreen mainCanvas;
    private Display   display;
    private Displayable current;
    final int STATE_RUNNING = 1;
    final int STATE_PAUSED = -1;
    int state;

    public mainMIDlet() {
    	super();
	    display = Display.getDisplay(this);
  }

  //////////////////////////////////////////////////////////////////////////////////////

  protected void startApp() { 
	  	state = STATE_RUNNING;
    	// Any exception while building or initializing the screen ends the application.
    	try {
	    	showMainScreen();
	    	display.setCurrent( current );
    	} catch (Exception ex) {
	    	//something goes wrong.
    		notifyDestroyed();
    	}
  }
  
  public synchronized void onPause() {
  }
  
  protected void pauseApp() {
	  	state = STATE_PAUSED;
	  	onPause();

	  	if (null != current) {
	    	display.setCurrent( current );
	  	}

	  	releaseResources();
	  	
  }
  
  void quit() {
    destroyApp(false);
  }
  
  /**
   * Method of the MIDlet class, must be here for the J2ME to call
   * when the application shut down.
   */
  protected void destroyApp(boolean unconditional) {
    releaseResources();
    notifyDestroyed();
  }
  
  public void releaseResources() {
    if ( mainCanvas != null ) {
      mainCanvas.releaseResources();
    }
  }

  private void showMainScreen() throws Exception {
    // The canvas is created once and reused. It is initialized again only when isInitialized
    // reports false, so a resumed startApp keeps the same canvas.
    if ( mainCanvas == null ) {
      mainCanvas = new MainScreen(this);
    }
    if ( false == mainCanvas.isInitialized() ) {
    	mainCanvas.initialize();
    }
    current = mainCanvas;
  }

}
