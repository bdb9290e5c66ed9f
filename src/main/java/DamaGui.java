/*
 * Builds the main window of a draughts game, with a DamaPlatno canvas in the centre and a menu bar
 * above it. The menu items forward their clicks to private handler methods. The two new-game
 * handlers call damaPlatno.novaHra with the chosen side, which replaces the board and its undo
 * stack. initGUI creates the canvas before the menus, so damaPlatno is never null when a handler
 * runs.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class DamaGui extends JFrame
{
	private static final long serialVersionUID = 1L;
	private JMenu		damaMenu;
	private JMenuItem	bileMI;
	private JMenuItem	cerneMI;
	private JMenu		debugMenu;
	private JCheckBoxMenuItem	debugMI;
	private JMenuItem	konecMI;
	private JSeparator	jSeparator1;
	private JMenuItem	autorMI;
	private JMenu		oProgramuMenu;
	private JMenu		novaHraMI;
	private JMenuBar	damaMenuBar;
	private JPanel		platnoPanel;
	private DamaPlatno	damaPlatno;
	private Sachovnice	sachovnice;	

	public static void main(String[] args)
	{
		DamaGui inst = new DamaGui();
		inst.setVisible(true);
	}
	
	public DamaGui()
	{
		super();
		initGUI();
	}
	
	private void initGUI()
	{
		try
		{
			// Closing the window only disposes the frame, while "Konec" ends the whole JVM through
			// System.exit.
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setTitle("Dáma");
			// The DamaPlatno constructor already calls novaHra(Sachovnice.BILY), so a game as
			// white is ready before any menu choice.
			damaPlatno=new DamaPlatno();
			getContentPane().add(damaPlatno, BorderLayout.CENTER);
			{
				damaMenuBar = new JMenuBar();
				setJMenuBar(damaMenuBar);
				{
					damaMenu = new JMenu();
					damaMenuBar.add(damaMenu);
					damaMenu.setText("Soubor");
					damaMenu.setMnemonic(KeyEvent.VK_S);
					{
						// "Nová hra" is a submenu rather than an item, and choosing a side happens
						// through its two child items.
						novaHraMI = new JMenu();
						damaMenu.add(novaHraMI);
						novaHraMI.setText("Nová hra");
						novaHraMI.setMnemonic(KeyEvent.VK_N);
						{
							bileMI = new JMenuItem();
							novaHraMI.add(bileMI);
							bileMI.setText("Bílé kameny");
              bileMI.addActionListener(new ActionListener()
              {
               	public void actionPerformed(ActionEvent evt)
               	{
                  bileMIActionPerformed(evt);
               	}
              });
						}
						{
							cerneMI = new JMenuItem();
							novaHraMI.add(cerneMI);
							cerneMI.setText("Černé kameny");
              cerneMI.addActionListener(new ActionListener()
              {
               	public void actionPerformed(ActionEvent evt)
               	{
                  cerneMIActionPerformed(evt);
               	}
              });
						}
					}
					{
						jSeparator1 = new JSeparator();
						damaMenu.add(jSeparator1);
					}
					{
						konecMI = new JMenuItem();
						damaMenu.add(konecMI);
						konecMI.setText("Konec");
						konecMI.setMnemonic(KeyEvent.VK_K);
						// Alt+F4 also triggers "Konec".
						konecMI.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,KeyEvent.ALT_MASK));
						konecMI.addActionListener(new ActionListener()
						{
							public void actionPerformed(ActionEvent evt)
							{
								konecMIActionPerformed(evt);
							}
						});
					}
				}
				// The glue takes up the free width, which pushes every menu added after it to the
				// right end of the bar.
				damaMenuBar.add(Box.createHorizontalGlue());
				{
					oProgramuMenu = new JMenu();
					damaMenuBar.add(oProgramuMenu);
					oProgramuMenu.setLayout(null);
					oProgramuMenu.setText("O programu ...");
					oProgramuMenu.setMnemonic(KeyEvent.VK_O);
					{
						autorMI = new JMenuItem();
						oProgramuMenu.add(autorMI);
						autorMI.setText("Autor");
						autorMI.setMnemonic(KeyEvent.VK_A);
						// Ctrl+A opens the author dialog without going through the menu.
						autorMI.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,KeyEvent.CTRL_MASK));
						autorMI.addActionListener(new ActionListener()
						{
							public void actionPerformed(ActionEvent evt)
							{
								autorMIActionPerformed(evt);
							}
						});
					}
				}
			}
			// pack sets the preferred size first, and setSize then replaces it with a fixed size.
			// DamaPlatno recomputes its squares from its own size on every paint: a 300px-high
			// panel gives a 290px board and 36px squares.
			pack();
			this.setSize(598, 361);
		}
		catch (Exception e)
		{
			// A failure while building is only printed, so main still shows a frame that may be
			// incomplete.
			e.printStackTrace();
		}
	}
  
  //metoda která nastaví kontextové menu na komponentu
  private void setComponentPopupMenu(final Component parent, final JPopupMenu menu) {
    // Both press and release are checked because Swing raises isPopupTrigger on different events
    // depending on the platform.
    parent.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger()) showMenu(e);
        }

        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) showMenu(e);
        }

        private void showMenu(MouseEvent e) {
            menu.show(parent, e.getX(), e.getY());
        }
    });
}
	
	private void konecMIActionPerformed(ActionEvent evt)
	{
		System.exit(0);
	}
			
	private void novaHraMIActionPerformed(ActionEvent evt)
	{
	}
	
	private void autorMIActionPerformed(ActionEvent evt)
	{
   // With a null parent the dialog has no owner frame and is usually centred on the screen.
   JOptionPane.showMessageDialog(null,
    "Autor: Petr Svoboda, X00000, 2005","O autorovi", JOptionPane.INFORMATION_MESSAGE);
	}
	
	private void bileMIActionPerformed(ActionEvent evt)
    {
		// The human plays white; DamaPlatno lets the player move first.
		damaPlatno.novaHra(Sachovnice.BILY);
	}
	
	private void cerneMIActionPerformed(ActionEvent evt)
    {
		// The human plays black, so the computer makes its opening move at once.
		damaPlatno.novaHra(Sachovnice.CERNY);
	}
}
