/*
 * Headless JUnit tests covering the project overview and GraphQL environment tables, GraphQL
 * mutation steps, schema import from a URL, the REST URL wizard steps, report and CSV export, and
 * an HTTP client. They all run against one local HTTP server started on first use. Each test
 * instance adds a fresh project, with a suite and a GraphQL API, to the shared workspace. Tracked
 * analytics are printed, so tests check them by capturing standard out.
 */
package com.welvitro.ready;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.graphql.*;
import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.impl.wsdl.panels.project.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;
import com.eviware.soapui.impl.wsdl.teststeps.registry.*;
import com.eviware.soapui.model.environment.*;
import com.eviware.soapui.model.iface.*;
import com.eviware.soapui.report.allure.*;
import com.eviware.soapui.reporting.engine.allure.*;
import com.eviware.soapui.reporting.engine.export.*;
import com.eviware.soapui.reporting.engine.junit.*;
import com.eviware.soapui.ui.readydialog.wizardpanels.*;
import com.optimizely.ab.*;
import com.sun.net.httpserver.*;
import com.welvitro.ready.core.*;
import com.welvitro.ready.ui.project.importapi.*;
import com.welvitro.soapui.ui.components.textfield.hinttextfield.*;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

import org.apache.http.client.methods.*;
import org.apache.http.util.*;
import org.jdesktop.swingx.prompt.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import static com.eviware.soapui.impl.wsdl.teststeps.registry.WsdlTestStepFactory.Source.*;
import static com.welvitro.ready.ui.actions.file.QuickCreateFunctionalTestAction.REST_URL_OPTION;
import static org.junit.jupiter.api.Assertions.*;

class JobsTest {
    static {
        // Set when the class initialises, before any instance builds Swing components, so they
        // work without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Every request across all tests appends here and nothing clears it, so checks only test
     * membership.
     */
    private static final List<String> requestBodies = new ArrayList<>();
    /**
     * Static because JUnit builds a new instance per test: the first constructor starts the server
     * and later ones reuse its address.
     */
    private static String server;
    /**
     * Read after the wizard runs, to reach the project it created, the newest in the list.
     */
    private final List<WsdlProjectPro> projects = ApplicationEnvironment.getWorkspace().getProjectList();
    private final WsdlProjectPro project = ApplicationEnvironment.getWorkspace().createProject("Test");
    private final WsdlTestSuite suite = project.addTestSuite("Suite");
    /**
     * One environment for all tests, so each test that adds a service removes it again.
     */
    private final DefaultEnvironment environment = DefaultEnvironment.getInstance();
    private final GraphQLService api = new GraphQLService(project, "api");

    JobsTest() throws Exception {
        if (server == null) {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            httpServer.createContext("/", exchange -> {
                requestBodies.add(new String(exchange.getRequestBody().readAllBytes()));
                String path = exchange.getRequestURI().getPath();
                // The schema path returns SDL with two mutations, /missing answers 404, and any
                // other path answers 200 with body ok.
                byte[] body = (path.equals("/schema.graphql") ? "type Query { a: Int } type User { id: ID }"
                        + " type Mutation { createUser: User deleteUser: Int }" : "ok").getBytes();
                exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            httpServer.start();
            server = "http://127.0.0.1:" + httpServer.getAddress().getPort();
        }
    }

    /**
     * Returns everything printed while the action runs.
     */
    private static String captureOut(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        action.run();
        System.setOut(out);
        return captured.toString();
    }

    /**
     * Depth-first search returning the first component of the type in pre-order, or null; each
     * non-matching component is cast to Container.
     */
    private static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) {
            return type.cast(component);
        }
        for (Component child : ((Container) component).getComponents()) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a new panel on each call, so the row count reflects the project's current state.
     */
    private JTable overview() {
        return find(new WsdlProjectPanelBuilder().buildOverviewPanel(project), JTable.class);
    }

    @Test
    void overviewShowsAndWritesTheProjectProperties() {
        JTable table = overview();
        // An open, enabled project shows eleven rows; row 5, column 1 is the composite flag, and
        // changing it is tracked as an analytics action.
        assertEquals(11, table.getRowCount());
        assertTrue(captureOut(() -> table.setValueAt(true, 5, 1)).contains("SET_COMPOSITE_PROJECT isComposite=true") && project.isComposite());
        // A point at x 1, one pixel below the top of row 10, for reading that row's tooltip, which
        // follows the save-property-values flag.
        MouseEvent overSaveRow = new MouseEvent(table, 0, 0, 0, 1, table.getCellRect(10, 1, true).y + 1, 0, false);
        table.setValueAt(false, 10, 1);
        assertTrue(!project.isSavePropertyValues() && table.getToolTipText(overSaveRow).startsWith("Restore original"));
        table.setValueAt(true, 10, 1);
        assertTrue(table.getToolTipText(overSaveRow).startsWith("Store current"));
        project.setDisabled(true);
        // A disabled project, and then a closed one, shrink the overview to one row.
        assertEquals(1, overview().getRowCount());
        project.setDisabled(false);
        project.setOpen(false);
        assertEquals(1, overview().getRowCount());
    }

    @Test
    void servicesTableFollowsTheEnvironmentUntilReleased() {
        GraphQLServicesEnvironmentTable servicesTable = new GraphQLServicesEnvironmentTable(project, DefaultEnvironment.NAME);
        Component panel = servicesTable.getComponent();
        JTable table = find(panel, JTable.class);
        // The table's grandparent is the card that stays hidden while the environment has no
        // service.
        Component tableCard = table.getParent().getParent();
        assertFalse(tableCard.isVisible());
        Service service = new Service(environment, api, new Endpoint("http://localhost/graphql", "user", "secret"));
        environment.addService(service);
        assertTrue(tableCard.isVisible());
        // Column 3 renders the password as eight asterisks with no tooltip.
        JLabel password = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 3), 0, 3);
        assertEquals("********", password.getText());
        assertNull(password.getToolTipText());
        table.setRowSelectionInterval(0, 0);
        ((AbstractButton) find(panel, JToolBar.class).getComponent(2)).doClick();
        assertFalse(tableCard.isVisible());
        // After release the table stops following the environment, so re-adding the service leaves
        // the card hidden.
        servicesTable.release();
        environment.addService(service);
        assertFalse(tableCard.isVisible());
        environment.removeService(service);
    }

    @Test
    void mutationStepPostsItsQueryToTheDefaultEnvironment() {
        GraphQLMutationTestStepFactory factory = new GraphQLMutationTestStepFactory();
        WsdlTestCase testCase = suite.addTestCase("Case");
        // Before the API has a mutation and is in the project, the factory refuses and prints why.
        assertTrue(captureOut(() -> assertFalse(factory.canAddTestStepToTestCase(testCase))).contains("no GraphQL API with mutations"));
        api.getMutationsGroup().addOperation("createUser", "mutation { createUser }");
        project.getInterfaceList().add(api);
        TestStepConfig[] config = new TestStepConfig[1];
        // Creating from the main menu tracks a main-menu event; the one-slot array lets the lambda
        // hand back the config.
        assertTrue(captureOut(() -> config[0] = factory.createNewTestStep(testCase, "Step", MAIN_MENU)).contains("AddGraphQLMutationFromTestCaseMainMenu"));
        assertEquals(GraphQLMutationTestStepFactory.GRAPHQL_MUTATION_TYPE, config[0].getType());
        WsdlTestStep step = factory.buildTestStep(testCase, config[0], false);
        // With no service in the environment the run fails for lack of an endpoint; with a service
        // pointing at the local server it posts the query as JSON.
        assertTrue(step.run().message().contains("No endpoint"));
        Service service = new Service(environment, api, new Endpoint(server, "", ""));
        environment.addService(service);
        assertTrue(step.run().ok());
        environment.removeService(service);
        assertTrue(requestBodies.contains("{\"query\": \"mutation { createUser }\"}"));

        // A null source tracks nothing.
        assertEquals("", captureOut(() -> factory.createNewTestStep(testCase, "Step", null)));
    }

    @Test
    void importsTheSchemaAtAUrlAsAGraphQLApi() {
        URLTab tab = new URLTab(project, Interface.class, 500);
        HintTextField field = find(tab, HintTextField.class);
        // The prompt names the label of GRAPHQL, the only Definition constant.
        assertEquals("Supported Definitions: GraphQL Schema (SDL)", PromptSupport.getPrompt(field));
        boolean[] ready = new boolean[1];
        tab.setTabbedComponentListener(message -> ready[0] = message.ready());
        field.setText("no url");
        // Text that isn't a URL is refused with a message and imports nothing.
        assertTrue(captureOut(tab::addApi).contains("Please specify the URL of the definition") && project.getInterfaceList().isEmpty());
        field.setText(server + "/schema.graphql");
        assertTrue(ready[0]);
        // A schema URL imports a GraphQL API and tracks the type GRAPHQL.
        assertTrue(captureOut(tab::addApi).contains("AddDefinitionEvent[type=GRAPHQL]"));
        GraphQLOperationGroup mutations = ((GraphQLService) project.getInterfaceList().get(0)).getMutationsGroup();
        // Both SDL mutations become operations, and createUser's generated query selects
        // __typename from its User result.
        assertEquals(2, mutations.getOperationCount());
        assertEquals("mutation { createUser { __typename } }", mutations.getChildren().get(0).getQuery());
        field.setText("");
        assertFalse(ready[0]);
    }

    @Test
    void wizardMakesASingleTestCaseWhoseStepsAssertStatus200() {
        EnterRestUrlsPanel urls = new EnterRestUrlsPanel();
        // A bare URL, a blank line and a URL prefixed with POST; the blank line yields no step, as
        // the second result below belongs to /missing.
        find(urls, JTextArea.class).setText(server + "/ok\n\nPOST " + server + "/missing");
        SelectProjectPanel projectPanel = new SelectProjectPanel(REST_URL_OPTION);
        RestTestCaseGeneratorPanel generator = new RestTestCaseGeneratorPanel();
        // No dialog is built, so the steps get one context by hand and are proceeded in order.
        generator.setContext(urls.getContext());
        projectPanel.setContext(urls.getContext());
        assertTrue(urls.isReadyToProceed() && urls.proceed() && projectPanel.proceed());
        find(generator, AbstractButton.class).doClick();
        // After the generator's first button is clicked, proceeding tracks singleTestCase=true.
        assertTrue(captureOut(() -> assertTrue(generator.proceed())).contains("ChooseTestsForUrlEvent[singleTestCase=true]"));
        // The wizard's new project is last in the list; its single case passes for 200 and fails
        // for 404.
        List<WsdlTestStep.Result> results = projects.get(projects.size() - 1).getTestSuiteList().get(0).getTestCaseList().get(0).run();
        assertTrue(results.get(0).ok());
        assertEquals("HTTP status 404 is not one of [200]", results.get(1).message());
    }

    @Test
    void wizardSkipsStepsWithNothingToChoose() {
        RestTestCaseGeneratorPanel generator = new RestTestCaseGeneratorPanel();
        // One URL plus a blank entry leaves nothing to choose, so the step is skipped; two URLs
        // are not.
        generator.getContext().put("URLs", List.of("http://127.0.0.1/a", ""));
        assertTrue(generator.shouldBeSkipped());
        generator.getContext().put("URLs", List.of("http://127.0.0.1/a", "http://127.0.0.1/b"));
        assertFalse(generator.shouldBeSkipped());
        SelectProjectPanel projectPanel = new SelectProjectPanel(REST_URL_OPTION);
        assertFalse(projectPanel.shouldBeSkipped());
        // The project step is skipped once every project is closed; they are reopened because the
        // workspace is shared.
        projects.forEach(each -> each.setOpen(false));
        assertTrue(projectPanel.shouldBeSkipped());
        projects.forEach(each -> each.setOpen(true));
    }

    @Test
    void reportsAndCsvExportOfAPassingAndAFailingTestCase(@TempDir Path out) throws Exception {
        // An empty report still exports empty_report.csv.
        assertTrue(new CsvExporter().export(new JUnitSubReport(), out.toString(), true).endsWith("empty_report.csv"));
        JUnitSubReport subReport = new JUnitSubReport();
        AllureReportCollector allureCollector = new AllureReportCollector();
        for (String path : new String[]{"/ok", "/missing"}) {
            // Names become Case ok and Case missing; each case runs twice, once per collector.
            WsdlTestCase testCase = suite.addTestCase("Case" + path.replace('/', ' '));
            RestTestRequestStep step = new RestTestRequestStep(testCase, "GET", server + path);
            step.addStatusAssertion(200);
            testCase.addTestStep(step);
            subReport.getJUnitCollector().afterRun(testCase, testCase.run());
            allureCollector.afterRun(testCase, testCase.run());
        }

        GeneratableJUnitReport report = new GeneratableJUnitReport(subReport, project);
        // The first generated path is the index page, and the suite page 0_Suite.html lists both
        // cases and a failure.
        assertEquals(out.resolve("index.html").toString(), report.generate(project.getSettings(), null, out.toString())[0]);
        String suitePage = Files.readString(out.resolve("0_Suite.html"));
        assertTrue(suitePage.contains("Case ok") && suitePage.contains("Case missing") && suitePage.contains("Failure"), suitePage);
        // With the single-page print style, generate returns one page, and it holds the 404
        // message.
        project.getSettings().setString("GeneratableJUnitReport@Style", "Single Page (Print)");
        assertTrue(Files.readString(Path.of(report.generate(project.getSettings()))).contains("HTTP status 404"));

        Path folder = Path.of(AllureReportEngine.createGeneratableReport(allureCollector).generate(project.getSettings(), null, out.toString())[0]);
        assertEquals(out.resolve("allure-results"), folder);
        // Two result files, one per case; the first holds a non-empty steps array.
        assertEquals(2, Files.list(folder).count());
        assertTrue(Files.readString(Files.list(folder).findFirst().orElseThrow()).contains("\"steps\":[{"));

        String rows = Files.readString(Path.of(new CsvExporter().export(subReport, out.toString(), true)));
        // The CSV summary opens with a Test Suite header and links steps-2.csv, which holds the
        // failing 404 row.
        assertTrue(rows.startsWith("\"Test Suite\",") && rows.contains(out.resolve("steps-2.csv").toString()), rows);
        assertTrue(Files.readString(out.resolve("steps-2.csv")).contains("\"FAILED\",\"HTTP status 404 is not one of [200]\""));
    }

    @Test
    void optimizelyHttpClientSendsThroughBothExecuteForms() throws Exception {
        try (OptimizelyHttpClient client = OptimizelyHttpClient.builder().build()) {
            // A 404 comes back as a response rather than an exception, and the handler form
            // returns the body text.
            assertEquals(404, client.execute(new HttpGet(server + "/missing")).getStatusLine().getStatusCode());
            assertEquals("ok", client.execute(new HttpGet(server + "/ok"), response -> EntityUtils.toString(response.getEntity())));
        }
    }
}
