/*
 * Assigns integer codes 1 to 23 to design pattern kinds and turns a code back into a printable
 * upper-case label through parseType. The codes are plain ints, so any value can be passed around,
 * and parseType is the only place that matches them.
 */
package instances;

public class DesignPattern {
	/**
	 * Codes run from 1 in alphabetical order, and each new code needs its own case in parseType or
	 * it prints as a blank.
	 */
	public static final int  ABSTRACT_FACTORY = 1;
	public static final int  ADAPTER = 2;
	public static final int  BRIDGE = 3;
	public static final int  BUILDER = 4;
	public static final int  COMMAND = 5;
	public static final int  COMPOSITE = 6;
	public static final int  CoR = 7;
	public static final int  DECORATOR = 8;
	public static final int  FACADE = 9;
	public static final int  FACTORY_METHOD = 10;
	public static final int  FLYWEIGHT = 11;
	public static final int  INTERPRETER = 12;
	public static final int  ITERATOR = 13;
	public static final int  MEDIATOR = 14;
	public static final int  MEMENTO = 15;
	public static final int  OBSERVER = 16;
	public static final int  PROTOTPYE = 17;
	public static final int  PROXY = 18;
	public static final int  SINGLETON = 19;
	public static final int  STATE = 20;
	public static final int  STRATEGY = 21;
	public static final int  TEMPLATE_METHOD = 22;
	public static final int  VISITOR = 23;
	
	public static String parseType(int type) {
		switch (type) {
		case ABSTRACT_FACTORY :
			return "ABSTRACT FACTORY";
		case ADAPTER :
			return "ADAPTER";
		case BRIDGE :
			return "BRIDGE";
		case BUILDER :
			return "BUILDER";
		case COMMAND :
			return "COMMAND";
		case COMPOSITE :
			return "COMPOSITE";
		// The abbreviated constant CoR gets its full name in the label.
		case CoR :
			return "CHAIN OF RESPONSIBILITY";
		case DECORATOR :
			return "DECORATOR";
		case FACADE :
			return "FACADE";
		case FACTORY_METHOD :
			return "FACTORY_METHOD";
		case FLYWEIGHT :
			return "FLYWEIGHT";
		case INTERPRETER :
			return "INTERPRETER";
		case ITERATOR :
			return "ITERATOR";
		case MEDIATOR :
			return "MEDIATOR";
		case MEMENTO :
			return "MEMENTO";
		case OBSERVER :
			return "OBSERVER";
		case PROTOTPYE :
			return "PROTOTPYE";
		case PROXY :
			return "PROXY";
		case SINGLETON :
			return "SINGLETON";
		case STATE :
			return "STATE";
		case STRATEGY :
			return "STRATEGY";
		case TEMPLATE_METHOD :
			return "TEMPLATE_METHOD";
		case VISITOR :
			return "VISITOR";
		// Any unknown code, such as 0 or 24, yields a single space instead of null or an
		// exception, so callers can print the result directly.
		default : return " ";
		}
	}
}
