/*
 * Collects a project folder and an XML file path from the user in a small fixed-size window, then
 * hands both to the application. The frame itself listens to both Browse buttons and Submit. Its
 * actionPerformed either fills a text field from a chooser or calls submit. submit checks the XML
 * suffix, passes the paths on and closes the window.
 */
package draw;

import CH.ifa.draw.application.DrawApplication;

import application.TasteJ;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

// this frame is for browsing project folder
public class InputPanel extends JFrame implements ActionListener {

	private static final long serialVersionUID = -554010909849098032L;
	private DrawApplication application;
	
	/**
	 * Set only by submit from the trimmed text fields; they keep the last submitted values.
	 */
	private String project_folder;
	private String XML_path;	
	
	private JButton project_b;
	private JButton xmlPath_b;
	private JTextField project_jtf;
	private JTextField xmlPath_jtf;
	
	/**
	 * Separate choosers let one accept only directories and the other only files, each starting in
	 * the working directory.
	 */
	private JFileChooser fileChooser_project; 
	private JFileChooser fileChooser_XMLFile;
	
	public InputPanel(DrawApplication app) {
		
		super("Open Project");
		
		application = app;
		
		JLabel project_l = new JLabel(" Project folder: ");
		JLabel xmlPath_l = new JLabel(" XML file: ");
		
		project_jtf = new JTextField(90);
		xmlPath_jtf = new JTextField(90);
		
		project_b = new JButton("Browse...");
		xmlPath_b = new JButton("Browse...");
		
		JButton submit_b = new JButton("Submit");
		
        // All three buttons report to this frame, so actionPerformed must tell them apart.
        project_b.addActionListener(this);
        xmlPath_b.addActionListener(this);
        submit_b.addActionListener(this);
		
		// Labels, fields and buttons sit in three two-row columns, placed West, Center and East
		// below, so each row lines up a label, its field and its button.
		JPanel jp1 = new JPanel();
		jp1.setLayout(new GridLayout(2,1));
		jp1.add(project_l);
		jp1.add(xmlPath_l);
		
		JPanel jp2 = new JPanel();
		jp2.setLayout(new GridLayout(2,1));
		jp2.add(project_jtf);
		jp2.add(xmlPath_jtf);
		
		JPanel jp3 = new JPanel();
		jp3.setLayout(new GridLayout(2,1));
		jp3.add(project_b);
		jp3.add(xmlPath_b);
		
		JPanel input_panel = new JPanel();
		input_panel.setLayout(new BorderLayout());
		input_panel.add(jp1, "West");
		input_panel.add(jp2, "Center");
		input_panel.add(jp3, "East");
		
		JPanel submit_panel = new JPanel();
		submit_panel.add(submit_b);
		
		input_panel.setBorder(BorderFactory.createTitledBorder("Please input project related info:"));
		
		setLayout(new BorderLayout());
		add(input_panel, "Center");
		add(submit_panel, "South");
		
		fileChooser_project = new JFileChooser();
		fileChooser_project.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser_project.setCurrentDirectory(new File("."));
		fileChooser_project.setMultiSelectionEnabled(false);
		
		fileChooser_XMLFile = new JFileChooser();
		fileChooser_XMLFile.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser_XMLFile.setCurrentDirectory(new File("."));
		fileChooser_XMLFile.setMultiSelectionEnabled(false);
		
		// Equal size, maximum and minimum pin the window at 550 by 165 pixels; the frame is shown
		// and then moved to its position.
		setSize(550, 165);
		setMaximumSize(new Dimension(550, 165));
		setMinimumSize(new Dimension(550, 165));
		setVisible(true);
		setLocation(100, 100);
	}

	public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
		
        // Both Browse buttons share the same command text, so the source object decides which
        // chooser opens; any Browse source other than project_b is treated as the XML button.
        if (e.getSource() instanceof JButton) {
			if ("Submit".equals(command)) {				
				submit();
			} else if ("Browse...".equals(command)){
				if (e.getSource() == project_b) {
					int returnVal = fileChooser_project.showOpenDialog(this);
					// Cancelling or closing the dialog leaves the field's current text unchanged.
					if ( returnVal == JFileChooser.APPROVE_OPTION) {
						project_jtf.setText(fileChooser_project.getSelectedFile().toString());
					}
				} else {
					int returnVal = fileChooser_XMLFile.showOpenDialog(this);
					if ( returnVal == JFileChooser.APPROVE_OPTION) {
						xmlPath_jtf.setText(fileChooser_XMLFile.getSelectedFile().toString());
					}
				}
			}
		}
	}
	
		
	private void submit() {
		// Surrounding whitespace is dropped from both fields before the suffix check.
		project_folder = project_jtf.getText().trim();
		XML_path = xmlPath_jtf.getText().trim();
		
		// The suffix test accepts only two spellings: "model.xml" passes, "model.Xml" does not,
		// and on failure the window stays open with no message. The application given to the
		// constructor must be a TasteJ, or the cast below throws ClassCastException.
		if ((project_folder != null) && (XML_path != null) && (XML_path.endsWith(".XML") || XML_path.endsWith(".xml"))) {
			// load files in the folder and parse the XML file to get microarchitecture patterns
			((TasteJ)application).loadProjectAndParseXMLFile(project_folder, XML_path);
			// The window closes only on the accepted branch, after the hand-off returns.
			this.dispose();
		}
	}

}
