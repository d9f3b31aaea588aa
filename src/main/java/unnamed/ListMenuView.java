/*
 * Shows a vertically scrolling list of rows inside a clipped area, where each row carries a label
 * text and a value text kept in lists parallel to items. Rows are added with addItem, which stacks
 * each new row under the previous one and grows contentRect to fit. clearItems removes the rows
 * together with their texts. handleTouch feeds each touch to both the scroll detector, whose
 * onScroll moves contentRect within fixed bounds, and the click detector, whose onClick reports
 * the touched row index to the listener. handleTouch also tints the pressed row and restores its
 * color by action code, and the end of a scroll sets needsRefresh.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * Scrollable list of rows, each with a label text and a value text.
 */
public final class ListMenuView extends PanelEntity implements ScrollDetector.IScrollDetectorListener, ClickDetector.IClickDetectorListener {
	public static final int DEFAULT_INDEX = 0;
	public final Scene scene;
	
	public final ItemSelectionListener listener;
	public final Rectangle indicator, contentRect, selectionHighlight;
	public final ClipContainer clipArea;
	public float itemSpacing;
	public final float itemHeight,  scaleFactor;
	
	public final ArrayList<RectangularShape> items = new ArrayList<RectangularShape>();
	public final SurfaceScrollDetector scrollDetector = new SurfaceScrollDetector(this);
    public final ClickDetector clickDetector = new ClickDetector(this);
	public boolean needsRefresh = false;
	
	public double ratio = 0;
	public int selectedIndex;
	public float itemX = 0, firstItemY = 0, bottomPadding = 0;
	
	/**
	 * A pendingTopY below zero means no override; at zero or more, addItem places the first row at
	 * topY instead of firstItemY.
	 */
	public float pendingTopY = -1, topY = 0;
	public ListMenuView(Scene scene, float x, float width, float surfaceHeight, float surfaceWidth, VertexBufferObjectManager vbom, ItemSelectionListener listener) {
		// The view is fixed at y 88 with height 559 whatever sizes are passed in, and onScroll
		// measures its bounds against this height.
		super(x, 88f, width, 559f, vbom, scene);
	    // The task runs again every 1/60 s for as long as the scene keeps the handler.
	    scene.registerUpdateHandler(new TimerHandler(1 / 60.0f, true, new HintHideTask(this, 12)));
		this.scene = scene; 
		
		// Scroll distances are divided by this. With surfaceHeight = 1440 it is 2, so a 10 px drag
		// moves the list 5 units.
		scaleFactor = surfaceHeight/720f;

		itemHeight = 88f;

		indicator = new Rectangle(789, 2, 3, 0, vbom);
		attachChild(indicator);
		indicator.setColor(1, 0, 0, 1);
		
		// contentRect holds every row and starts one item height above the clip origin; onScroll
		// uses -itemHeight as its top limit, and clearItems resets to it.
		contentRect = new Rectangle(0, -88f, 0, 0, vbom);
		contentRect.setColor(1, 1, 0, 0);

		selectionHighlight = new Rectangle(0, 0, 5, 54, getVertexBufferObjectManager());
		selectionHighlight.setColor(0.0039f, 1, 0.7882f);
	    selectionHighlight.setVisible(false);
	    selectionHighlight.setZIndex(100); // always top
	    
	    // Attached to contentRect so the highlight scrolls with the rows; highlightItem re-sorts
	    // so the z-index of 100 draws it above them.
	    contentRect.attachChild(selectionHighlight);
		
		setColor(0, 0, 1, 0);
		
		clipArea = new ClipContainer(itemHeight, 1280f, 559f);
		attachChild(clipArea);
		clipArea.clipEnabled = true;
		// A z-index of -1, applied by sortChildren below, draws the clipped rows beneath the
		// indicator.
		clipArea.setZIndex(-1);
		clipArea.attachChild(contentRect);
		sortChildren();
		
		this.listener = listener;
	}
	

    @Override public final void handleTouch(TouchEvent pSceneTouchEvent, int pAction) {
    	scrollDetector.onTouchEvent(pSceneTouchEvent);
    	clickDetector.onTouchEvent(pSceneTouchEvent);

    	final ArrayList<RectangularShape> listItems = items;
    	
    	// Action 101 makes every row containing the touch point selectedIndex and gives it the
    	// pressed tint; the loop does not stop, so with overlapping rows the last one wins.
    	if (pAction == 101) {
    		try{
    			for (int i = 0; i < listItems.size(); i++) {
    				if (listItems.get(i).contains(pSceneTouchEvent.getX(),  pSceneTouchEvent.getY())) {
    					selectedIndex = i;
    					listItems.get(i).setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
    				}
    			}
    		}
    		catch(Exception e){ e.printStackTrace(); }
    	}else if (pAction == 103) {
    		// Action 103 puts the selected row back to the default tint that addItem uses.
    		try{
    			if (listItems.size() > 0) {
    					listItems.get(selectedIndex).setColor(0.1765f, 0.1765f, 0.1765f, 0.7f);
    					indicator.setColor(1, 0, 0);
    			}
    		}
    		catch(Exception e){ e.printStackTrace(); }
    	}
    	else if (pAction == 104) {
    		// Action 104 does the same and also sets needsRefresh.
    		try{
    			if (listItems.size() > 0) {
    					listItems.get(selectedIndex).setColor(0.1765f, 0.1765f, 0.1765f, 0.7f);
    					this.needsRefresh = true;
    					indicator.setColor(1, 0, 0);
    			}
    		}
    		catch(Exception e){ e.printStackTrace(); }
    	}    	
    	
    }
	
	public final void clearItems() {
		final ArrayList<RectangularShape> listItems = items;
		// The three lists are parallel, so index i exists in each one as long as every row came in
		// through addItem.
		final ArrayList<Text> listNames = labelTexts;
		final ArrayList<Text> listContent = valueTexts;
		Log.i("ITEM SIZE", ""+listItems.size());
		for (int i = 0; i < listItems.size(); i++) {
			contentRect.detachChild(listItems.get(i));
			listItems.get(i).detachSelf();
			listNames.get(i).detachSelf();
			listContent.get(i).detachSelf();
		}

		listItems.clear();
		listNames.clear();
		listContent.clear();
		// Selection and scroll position go back to their starting values, and the content stays
		// hidden until addItem shows it again.
		selectedIndex = 0;
		contentRect.setVisible(false);
		contentRect.setY(-itemHeight);
	}

	public final void addItem(RectangularShape item) {
		contentRect.attachChild(item);
		
		// Each row gets a label text and a value text with room for 100 characters; both start
		// empty until setItemLabel or setItemValue fills them.
		labelTexts.add(new Text(0, 0, SettingsActivity.smallFont, "", 100, new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager()));
			
		item.attachChild(labelTexts.get(labelTexts.size()-1));
		
			valueTexts.add(new Text(0, 0, SettingsActivity.smallFont, "", 100, new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager()));
			
		item.attachChild(valueTexts.get(valueTexts.size()-1));
		
		contentRect.setVisible(true);
		final ArrayList<RectangularShape> listItems = items;
		listItems.add(item);
		
		listItems.get(listItems.size()-1).setTag(0);
		// The first row goes to topY when pendingTopY is set, else to firstItemY; each later row
		// sits itemSpacing below the previous one, e.g. with firstItemY 0, height 88 and spacing 4
		// the rows land at 0, 92 and 184.
		if (listItems.size() == 1) {
			if (pendingTopY >= 0)
				listItems.get(0).setPosition(itemX, topY); 
			else
				listItems.get(0).setPosition(itemX, firstItemY); 
		}
		else
			listItems.get(listItems.size()-1).setPosition(0 + itemX, listItems.get(listItems.size()-2).getY() + itemSpacing + listItems.get(listItems.size()-2).getHeight());
		listItems.get(listItems.size()-1).setColor(0.1765f, 0.1765f, 0.1765f,0.7f);
		
		// contentRect reaches the bottom of the last row plus bottomPadding; for the three rows
		// above with no padding that is 272, which onScroll compares with the view height.
		contentRect.setSize(this.getWidth(), listItems.get(listItems.size()-1).getY() + listItems.get(listItems.size()-1).getHeight() + bottomPadding);
	}
	
	public final void setItemLabel(final int index, final String str) {
		labelTexts.get(index).setText(str);
		// Centers the label in its row: a text 200 wide in a row 800 wide goes to x 300. The
		// parent cast holds because addItem attaches each text to its row.
		labelTexts.get(index).setPosition((((RectangularShape) labelTexts.get(index).getParent()).getWidth() - labelTexts.get(index).getWidth())/2f, (((RectangularShape) labelTexts.get(index).getParent()).getHeight() - labelTexts.get(index).getHeight())/2f);
	}
	
	public final void setItemLabelColor(final float colorR, final float colorG, final float colorB, final int index) {
		labelTexts.get(index).setColor(colorR, colorG, colorB);
	}
	
	public final void setItemLabelLeft(final int index, final String str) {
		labelTexts.get(index).setText(str);
		labelTexts.get(index).setPosition(21, (((RectangularShape) labelTexts.get(index).getParent()).getHeight() - labelTexts.get(index).getHeight())/2f); // 21 = same margin of icon 
	}
	
	public final void setItemValueColor(final float colorR, final float colorG, final float colorB, final int index) {
		valueTexts.get(index).setColor(colorR, colorG, colorB);
	}
	
	public final void setItemValue(final int index, final String str) {
		valueTexts.get(index).setText(str);
		// Right-aligns the value 16 px from the row edge, so a text 120 wide in a row 800 wide
		// lands at x 664, vertically centered like the label.
		valueTexts.get(index).setPosition(((RectangularShape) valueTexts.get(index).getParent()).getWidth() - valueTexts.get(index).getWidth() - 16, (((RectangularShape) valueTexts.get(index).getParent()).getHeight() - valueTexts.get(index).getHeight())/2f);
	}
	
	public final void highlightItem(int index, boolean visible) {
		final ArrayList<RectangularShape> listItems = items;
        // The highlight sits 8 px in from the row's top-left corner, both in contentRect
        // coordinates.
        selectionHighlight.setPosition(listItems.get(index).getX() + 8, listItems.get(index).getY() + 8);
        selectionHighlight.setVisible(visible);
        // Re-sorting applies the highlight's z-index so it draws above rows added after it.
        contentRect.sortChildren();
	}

	@Override
	public final void onClick(ClickDetector clickDetector, int pointerID, float touchX, float touchY) {
		 // Every row that contains the click point is reported, without stopping at the first.
		 for (int i = 0; i < items.size(); i++) {
			 if (items.get(i).contains(touchX,  touchY)) {
				 listener.onItemSelected(i);
			 }
	        }

	}

	/**
	 * Indexed like items: entry i belongs to row i.
	 */
	public final ArrayList<Text> labelTexts = new ArrayList<Text>(), valueTexts = new ArrayList<Text>();
	
	@Override
	public final void onScroll(ScrollDetector scrollDetector, int pointerID, float distanceX, float distanceY) {
		distanceY = distanceY/scaleFactor;
		// Scrolling only happens when the rows are taller than the view; shorter lists stay at the
		// top.
		if  (contentRect.getHeight() > getHeight()) {
		    	contentRect.setY(contentRect.getY() + distanceY);
		    	
		    	if (contentRect.getY() >= -itemHeight) {
		    		contentRect.setY(-itemHeight); // top
		    	}
		    	else {

			    	// The bottom clamp keeps the end of the list itemHeight above the bottom of
			    	// the view: with a view height of 559 and content height 1000, y stops at 559
			    	// - 1000 - 88 = -529, so y stays between -529 and -88.
			    	if (contentRect.getY() + contentRect.getHeight() <=this.getHeight()  - itemHeight) { //bottom
			    		contentRect.setY(this.getHeight() - contentRect.getHeight() - itemHeight);
			    	}
		    	}
		}
	}

	@Override
	public final void onScrollFinished(ScrollDetector scrollDetector, int pointerID, float pDistanceX, float pDistanceY) {
		// Flags the list for refresh once a drag ends, as action 104 does in handleTouch.
		this.needsRefresh = true;
		indicator.setColor(1, 0, 0);
	}

	@Override
	public final void onScrollStarted(ScrollDetector scrollDetector, int pointerID, float pDistanceX, float pDistanceY) {
		Log.i("onScrollStarted", "ok");
	}
}
