package instances;

public class DesignPattern {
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
		case 1 :
			return "ABSTRACT FACTORY";
		case 2 :
			return "ADAPTER";
		case 3 :
			return "BRIDGE";
		case 4 :
			return "BUILDER";
		case 5 :
			return "COMMAND";
		case 6 :
			return "COMPOSITE";
		case 7 :
			return "CHAIN OF RESPONSIBILITY";
		case 8 :
			return "DECORATOR";
		case 9 :
			return "FACADE";
		case 10 :
			return "FACTORY_METHOD";
		case 11 :
			return "FLYWEIGHT";
		case 12 :
			return "INTERPRETER";
		case 13 :
			return "ITERATOR";
		case 14 :
			return "MEDIATOR";
		case 15 :
			return "MEMENTO";
		case 16 :
			return "OBSERVER";
		case 17 :
			return "PROTOTPYE";
		case 18 :
			return "PROXY";
		case 19 :
			return "SINGLETON";
		case 20 :
			return "STATE";
		case 21 :
			return "STRATEGY";
		case 22 :
			return "TEMPLATE_METHOD";
		case 23 :
			return "VISITOR";
		default : return " ";
		}
	}
}
