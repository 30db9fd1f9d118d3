/*
 * The main application panel: a navigator tree of the workspace, an overview area below it, a
 * desktop area on the right and a File menu. Selecting a tree node shows panels for the project
 * that contains it; menu actions work on the selected item or fall back to the first project, and
 * the import and GraphQL step actions rebuild the tree afterwards. A static instance set in the
 * constructor lets selectInNavigator be called from elsewhere. The report and CSV actions run
 * every test case of the project synchronously, feed the results to collectors, and then show
 * where output went.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.impl.*;
import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.impl.wsdl.panels.project.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;
import com.eviware.soapui.impl.wsdl.teststeps.registry.*;
import com.eviware.soapui.model.*;
import com.eviware.soapui.model.iface.*;
import com.eviware.soapui.model.support.*;
import com.eviware.soapui.report.allure.*;
import com.eviware.soapui.reporting.*;
import com.eviware.soapui.reporting.engine.allure.*;
import com.eviware.soapui.reporting.engine.export.*;
import com.eviware.soapui.reporting.engine.junit.*;
import com.eviware.soapui.support.*;
import com.eviware.soapui.ui.desktop.*;
import com.welvitro.ready.core.*;
import com.welvitro.ready.license.*;
import com.welvitro.ready.license.api.*;
import com.welvitro.ready.ui.actions.file.*;
import com.welvitro.ready.ui.project.importapi.*;

import java.awt.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.*;

import javax.swing.*;
import javax.swing.tree.*;

public class MainWindow extends JPanel {
    /**
     * Last constructed window; it stays null until one exists, which selectInNavigator checks.
     */
    private static MainWindow instance;
    private final WorkspaceImpl workspace = ApplicationEnvironment.getWorkspace();
    private final WsdlProjectPanelBuilder panelBuilder = new WsdlProjectPanelBuilder();
    private final JTree navigator = new JTree();
    private final JPanel overviewPanel = new JPanel(new BorderLayout());
    private final JPanel desktopPanel = new JPanel(new BorderLayout());
    /**
     * Project whose panels are showing, so moving within it does not rebuild them.
     */
    private WsdlProject shownProject;

    public MainWindow() {
        super(new BorderLayout());
        // main reads this field right after construction to use the window as the frame's content
        // pane.
        instance = this;
        // Every selection change goes through showProjectPanels, which ignores selections in the
        // project already shown.
        navigator.addTreeSelectionListener(event -> showProjectPanels());
        JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(navigator), overviewPanel);
        left.setDividerLocation(250);
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, desktopPanel), BorderLayout.CENTER);
        // Needs at least one project in the workspace, which is why main creates one first;
        // selecting it here fires the selection listener above.
        showInNavigator(workspace.getProjectList().get(0));
    }

    public static void main(String[] args) {
        // Created before the UI so the constructor finds a project to select.
        ApplicationEnvironment.getWorkspace().createProject("Project 1");
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("API Testing");
            // The menu bar is built on the new window before instance is read on the next line.
            frame.setJMenuBar(new MainWindow().createMenuBar(new RefusingLicenseManagerService()));
            frame.setContentPane(instance);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(1100, 700);
            frame.setVisible(true);
        });
    }

    public static void selectInNavigator(ModelItem modelItem) {
        // Calls made before any window exists are ignored.
        if (instance != null) {
            instance.showInNavigator(modelItem);
        }
    }

    private JMenuBar createMenuBar(LicenseManagerService licenseManagerService) {
        JMenu menu = new JMenu("File");
        menu.add("New Functional Test from URL...").addActionListener(
                new QuickCreateFunctionalTestAction(QuickCreateFunctionalTestAction.REST_URL_OPTION, licenseManagerService));
        menu.add("Import API Definition...").addActionListener(event -> importApi());
        menu.add("Add GraphQL Mutation Step").addActionListener(event -> addGraphQLMutationStep());
        menu.add("Generate Report...").addActionListener(event -> generateReport());
        menu.add("Export Results as CSV...").addActionListener(event -> exportCsv());
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        return menuBar;
    }

    /**
     * Rebuilds the whole tree from the workspace, then selects the first node whose user object is
     * the same instance as modelItem, compared by identity rather than equals; with no match
     * nothing is selected.
     */
    private void showInNavigator(ModelItem modelItem) {
        DefaultMutableTreeNode root = createNode(workspace);
        navigator.setModel(new DefaultTreeModel(root));
        Collections.list(root.depthFirstEnumeration()).stream()
                .filter(node -> ((DefaultMutableTreeNode) node).getUserObject() == modelItem).findFirst()
                .ifPresent(node -> navigator.setSelectionPath(new TreePath(((DefaultMutableTreeNode) node).getPath())));
    }

    private static DefaultMutableTreeNode createNode(ModelItem modelItem) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(modelItem);
        // Recurses through getChildren, so the tree mirrors the model to any depth.
        modelItem.getChildren().forEach(child -> node.add(createNode(child)));
        return node;
    }

    private <T> T getSelected(Class<T> type) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) navigator.getLastSelectedPathComponent();
        // Starts ModelSupport.findAncestor from the selected node's model item, or from null when
        // nothing is selected.
        return ModelSupport.findAncestor(node == null ? null : (ModelItem) node.getUserObject(), type);
    }

    private WsdlProjectPro getSelectedProject() {
        // Falls back to the first project whenever getSelected returns null.
        return Objects.requireNonNullElse(getSelected(WsdlProjectPro.class), workspace.getProjectList().get(0));
    }

    private void showProjectPanels() {
        WsdlProjectPro project = getSelected(WsdlProjectPro.class);
        // Without a project, or with the project already shown, the current panels stay as they
        // are.
        if (project != null && project != shownProject) {
            shownProject = project;
            overviewPanel.removeAll();
            overviewPanel.add(panelBuilder.buildOverviewPanel(project));
            DesktopPanel desktop = panelBuilder.buildDesktopPanel(project);
            desktopPanel.removeAll();
            desktopPanel.add(desktop.component());
            desktopPanel.setBorder(BorderFactory.createTitledBorder(desktop.title()));
            // revalidate makes the layout pick up the swapped children.
            revalidate();
        }
    }

    private void importApi() {
        URLTab tab = new URLTab(getSelectedProject(), Interface.class, 520);
        JButton importButton = new JButton("Import");
        // Stays disabled until the tab reports it is ready through the listener set below.
        importButton.setEnabled(false);
        importButton.addActionListener(event -> tab.addApi());
        tab.setTabbedComponentListener(message -> importButton.setEnabled(message.ready()));
        // The Import button is the only option and, being a caller-supplied component, does not
        // close the dialog; it stays open until the user closes its window.
        JOptionPane.showOptionDialog(this, tab, "Import API Definition", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
                new Object[]{importButton}, importButton);
        // Runs after the modal dialog closes, rebuilding the tree so an imported interface appears
        // and then reselecting the item found from the previous selection.
        showInNavigator(getSelected(ModelItem.class));
    }

    private void addGraphQLMutationStep() {
        WsdlTestCase testCase = getSelected(WsdlTestCase.class);
        GraphQLMutationTestStepFactory factory = new GraphQLMutationTestStepFactory();
        // No selected case shows an error; a case the factory cannot take leads to nothing at all.
        if (testCase == null) {
            UISupport.showErrorMessage("Select a test case first");
        } else if (factory.canAddTestStepToTestCase(testCase)) {
            var config = factory.createNewTestStep(testCase, factory.getTestStepName(), GraphQLMutationTestStepFactory.Source.MAIN_MENU);
            // A null config adds no step.
            if (config != null) {
                WsdlTestStep testStep = factory.buildTestStep(testCase, config, false);
                testCase.addTestStep(testStep);
                // Rebuilds the tree and selects the new step.
                showInNavigator(testStep);
            }
        }
    }

    private void generateReport() {
        WsdlProjectPro project = getSelectedProject();
        // Both collectors are filled in the same run whichever report is chosen, so the test cases
        // run only once.
        JUnitSubReport subReport = new JUnitSubReport();
        AllureReportCollector allureCollector = new AllureReportCollector();
        // Headless, the JUnit report, listed first, is picked without asking.
        GeneratableReport report = UISupport.prompt("Select the report", "Generate Report",
                List.of(new GeneratableJUnitReport(subReport, project), AllureReportEngine.createGeneratableReport(allureCollector)));
        // A null report means the choice was cancelled; the report's configuration component is
        // shown in an OK/Cancel dialog, and the tests run only after OK.
        if (report != null && JOptionPane.showConfirmDialog(this, report.getConfigurationComponent(project.getSettings()), report.getName(),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            runTestCases(project, (testCase, results) -> {
                subReport.getJUnitCollector().afterRun(testCase, results);
                allureCollector.afterRun(testCase, results);
            });
            // Errors from generation are shown as an error message instead of propagating.
            showPath(() -> report.generate(project.getSettings()));
        }
    }

    private void exportCsv() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            JUnitSubReport subReport = new JUnitSubReport();
            // Tests run only after a folder is chosen, and the export includes a header row.
            runTestCases(getSelectedProject(), subReport.getJUnitCollector()::afterRun);
            showPath(() -> new CsvExporter().export(subReport, chooser.getSelectedFile().getPath(), true));
        }
    }

    private static void showPath(Callable<String> writer) {
        try {
            // Any Exception from the writer, checked or unchecked, becomes an error message.
            UISupport.showInfoMessage("Written to " + writer.call());
        } catch (Exception e) {
            UISupport.showErrorMessage(e.toString());
        }
    }

    private static void runTestCases(WsdlProject project, BiConsumer<WsdlTestCase, List<WsdlTestStep.Result>> collector) {
        // Runs each test case synchronously on the calling thread, in suite and case list order,
        // handing the results to the collector one case at a time.
        project.getTestSuiteList().forEach(testSuite -> testSuite.getTestCaseList().forEach(testCase -> collector.accept(testCase, testCase.run())));
    }
}
