/*
 * Picks the concrete drawer for an instance's pattern type, casts the instance to the matching
 * subclass and passes on the shared set of tools. The Proxy and Visitor drawers also get a new
 * creation tool built on the application with a BorderedLabel prototype. The Proxy and State
 * drawers shown draw everything inside their constructors, so for them creating the drawer already
 * puts the figures on the drawing.
 */
package draw.instanceDrawer;

import CH.ifa.draw.application.DrawApplication;

import draw.BorderedLabel;
import draw.FigureCreationTool;
import draw.MyConnectionTool;
import draw.MyTextTool;

import instances.AdapterInstance;
import instances.BridgeInstance;
import instances.DesignPattern;
import instances.Instance;
import instances.ProxyInstance;
import instances.StateInstance;
import instances.StrategyInstance;
import instances.TemplateMethodInstance;
import instances.VisitorInstance;

public class InstanceDrawerFactory {
	
	/**
	 * Private so the class is used only through its static method.
	 */
	private InstanceDrawerFactory() {}
	
	public static InstanceDrawer createDrawer(DrawApplication app, Instance instance, FigureCreationTool newClassTool, MyConnectionTool inheritanceTool, FigureCreationTool roleFigCreationTool, 
			FigureCreationTool commentFigCreationTool, MyConnectionTool commentConnectionTool, MyConnectionTool newAggregationConnectionTool, MyConnectionTool newUniAssociationConnectionTool, 
			MyTextTool newTextTool) {
		// Each case returns, so nothing falls through. The instance must really be the subclass
		// its type names, or the cast throws ClassCastException.
		switch(instance.getType()) {
		case DesignPattern.ADAPTER:
			return new AdapterInstanceDrawer((AdapterInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		case DesignPattern.BRIDGE:
			return new BridgeInstanceDrawer((BridgeInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		case DesignPattern.PROXY:
			// A new label tool is built on every call.
			FigureCreationTool borderedLabelCreationTool = new FigureCreationTool(app, new BorderedLabel());
			return new ProxyInstanceDrawer((ProxyInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool, borderedLabelCreationTool);
		case DesignPattern.STATE:
			return new StateInstanceDrawer((StateInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);			
		case DesignPattern.STRATEGY:
			return new StrategyInstanceDrawer((StrategyInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		case DesignPattern.TEMPLATE_METHOD:
			return new TemplateMethodInstanceDrawer((TemplateMethodInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);	
		case DesignPattern.VISITOR:
			FigureCreationTool borderedCreationTool = new FigureCreationTool(app, new BorderedLabel());
			return new VisitorInstanceDrawer((VisitorInstance)instance, newClassTool, inheritanceTool, roleFigCreationTool, commentFigCreationTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool, borderedCreationTool);	
		}
		// Any type not listed above gives null, which callers must handle.
		return null;
	}

}
