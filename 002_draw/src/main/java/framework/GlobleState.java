/*
 * Holds application-wide state in static fields: the current project, package, report reader and
 * diagram manager, plus the default colours and fonts used for figures. The constructor records
 * the project name and path and makes a new ProjectContent the current project, which the instance
 * drawers read through getCurProject. Because the fields are static, constructing another instance
 * replaces the current project for every caller. setCurPackage(String) needs a current project to
 * look the package up in.
 */
package framework;

import application.TasteJ;

import java.awt.Color;
import java.awt.Font;

import beltaRia.ReportReader;

public class GlobleState {
	/**
	 * projName and projPath are static and set by the constructor; repPath and pkgPath below
	 * belong to each instance and only record the last argument passed to their setters.
	 */
	private static String projName;
	private static String projPath;
	
	private String repPath;
	private String pkgPath;
	private static PackageContent curPackage;
	private static ProjectContent curProject;
	private static ReportReader reportReader;
	private static TasteJ.DiagramManager diagramManager;
	
	/**
	 * These defaults are public and mutable, so a change made through a field is seen by every
	 * later getter call.
	 */
	public static Color backgroundColor = Color.WHITE;  
    /** The default fill color of the figures.
     */
    public static Color fillColor = Color.WHITE;
	/** default font for figures.
     */
    public static Font font = new Font("Helvetica", Font.PLAIN, 12);
	/** default class name font for figures.
     */
    public static Font classNameFont =new Font("DialogInput", Font.PLAIN, 12);
	/** default interface name font for figures.
     */
    public static Font interfaceNameFont =new Font("DialogInput", Font.ITALIC, 12);
	
    
    
	public GlobleState(String projName, String projPath){
		GlobleState.projName = projName;
		GlobleState.projPath = projPath;
		// setCurProject is static; calling it through this just updates the shared field.
		this.setCurProject(new ProjectContent(projName, projPath));
	}
	
	public static PackageContent getCurPackage() {
		return curPackage;
	}

	public void setCurPackage(String pkgPath) {
		this.pkgPath = pkgPath;
		// Resolves the path against the shared current project and stores the result as the shared
		// current package; before any constructor has run, curProject is null.
		this.setCurPackage(curProject.getPackage(pkgPath));
	}

	public static void setCurPackage(PackageContent curPackage) {
		GlobleState.curPackage = curPackage;
	}

	public static ProjectContent getCurProject() {
		return curProject;
	}

	public static void setCurProject(ProjectContent curProject) {
		GlobleState.curProject = curProject;
		
	}



	/**
	 * Returns null until a GlobleState has been constructed.
	 */
	public static String getCurProjectPath() {
		return projPath;
	}



	public static ReportReader getReportReader() {
		return reportReader;
	}



	public static void setReportReader(ReportReader reportReader) {
		GlobleState.reportReader = reportReader;
		
	}
	
	public void setReportPath(String repPath) {
		this.repPath = repPath;
		// Each call builds a new ReportReader over the path and replaces the shared one.
		this.setReportReader(new ReportReader(repPath));		
	}



	public static TasteJ.DiagramManager getDiagramManager() {
		return diagramManager;
	}



	public static void setDiagramManager(TasteJ.DiagramManager diagramManager) {
		GlobleState.diagramManager = diagramManager;
	}




	public static Color getFillColor() {
		return fillColor;
	}



	public static Font getFont() {
		return font;
	}



	public static Font getClassNameFont() {
		return classNameFont;
	}



	public static Font getInterfaceNameFont() {
		return interfaceNameFont;
	}



	public static Color getBackgroundColor() {
		return backgroundColor;
	}

}
