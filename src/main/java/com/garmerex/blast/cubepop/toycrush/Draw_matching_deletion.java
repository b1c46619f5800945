/*
 * Runs tap-to-clear play on a board of 9 rows by 8 columns held in LevelMatrix.Level_Array.
 * Matching_Delition flood-fills the tapped piece's orthogonal group of equal values 1 to 4. For
 * three or more cells, or for a tapped blaster (7 or 8), it clears them, scores, cracks nearby
 * ice, lowers targets and calls Draw_checking_sliding, which queues falling pieces in the parallel
 * static lists position, slide_x, slide_y, counting and image. filling_check queues new random
 * pieces for column tops in filling_y, Values, filling_image and Values_count, and Draw_nomatch3
 * reports through balssmatched whether any group of three exists. Cells are keyed by the string of
 * row then column, which is unique because both are single digits, and a cell's lower-left screen
 * point is (col*58+8, (8-row)*58+80).
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import gameUi.MainScene;

import java.util.ArrayList;
import java.util.Random;

import utils.AssetsManager;
import utils.Constants;

public class Draw_matching_deletion {
	/**
	 * Size of the group Draw_nomatch3 is currently growing; reset to 0 before each start cell and
	 * after each check.
	 */
	private static int tmpcount;
	/**
	 * Matching_Delition sets one of char1 to char4 when a cleared group of value 1 to 4 still has
	 * a positive target; balssmatched turns true once Draw_nomatch3 finds a group of three, and
	 * nothing in this class sets it back to false.
	 */
	public static boolean char1, char2, balssmatched, char3, char4;
	/**
	 * Scratch list: Draw_sprite_checking appends one cell value, the caller tests the last element
	 * and clears it before the next neighbour.
	 */
	public static ArrayList<Integer> val = new ArrayList<Integer>();
	
	/**
	 * Lower-left screen corners of cells cleared by Matching_Delition, appended in the same order
	 * as round_move.
	 */
	public static ArrayList<Float> object_x  = new ArrayList<Float>(); 
	public static ArrayList<Float> object_y = new ArrayList<Float>();
	/**
	 * Lower-left corners of value 9 cells removed by Darw_ice_cracking_removing; a non-empty list
	 * makes Matching_Delition start the ice animation.
	 */
	public static ArrayList<Float> ice_x = new ArrayList<Float>(); 
	public static ArrayList<Float> ice_y = new ArrayList<Float>();
	/**
	 * Keys of pieces queued to fall; index i lines up with slide_x, slide_y, counting and image.
	 * Draw_checking_sliding uses this static list, while Matching_Delition and
	 * Darw_ice_cracking_removing take a parameter of the same name that hides it.
	 */
	public static ArrayList<String> position = new ArrayList<String>();
	/**
	 * Holds the row of each queued falling piece; slide_y holds its column.
	 */
	public static ArrayList<Integer> slide_x = new ArrayList<Integer>();
	public static ArrayList<Integer> slide_y = new ArrayList<Integer>();
	/**
	 * filling_y holds the column of each piece queued by filling_check, Values its value 1 to 4,
	 * filling_image its image and Values_count the counting_tmp value at queuing time, all
	 * index-aligned.
	 */
	public static ArrayList<Integer> filling_y = new ArrayList<Integer>();
	/**
	 * Number of rows each queued falling piece drops.
	 */
	public static ArrayList<Integer> counting = new ArrayList<Integer>();
	public static ArrayList<Image> image = new ArrayList<Image>();
	/**
	 * Images taken off the stage from cleared cells, aligned with object_x and object_y.
	 */
	public static ArrayList<Image> round_move = new ArrayList<Image>();
	public static ArrayList<Image> filling_image = new ArrayList<Image>();
	public static ArrayList<Integer> Values = new ArrayList<Integer>();
	public static ArrayList<Integer> Values_count = new ArrayList<Integer>();
	/**
	 * hold_hori is 7 with take_hori the row after a horizontal blaster tap; hold_ver is 8 with
	 * take_ver the column after a vertical one. They persist across calls, and in this class they
	 * are zeroed only on a failed non-blaster tap.
	 */
	static int hold_hori,take_ver,hold_ver,take_hori;
	/**
	 * Holds one neighbour value during Draw_nomatch3 and is cleared after each test.
	 */
	private static ArrayList<Integer> tmpval = new ArrayList<Integer>();
	static GameObjectMovement objectMovement;
	static Sliding_Filling slde;
	/**
	 * tmprow, tmpcol and tmppos are Draw_nomatch3's parallel group lists, emptied after each start
	 * cell.
	 */
	private static ArrayList<Integer> tmprow = new ArrayList<Integer>(); 
	private static ArrayList<Integer> tmpcol = new ArrayList<Integer>();
	private static ArrayList<String> tmppos = new ArrayList<String>();
	/**
	 * Cells a blast clears, 8 for a row and 9 for a column; while positive, Calculate_Score scores
	 * it instead of the group size and resets it to 0.
	 */
	public static int blastercount=0;
	/**
	 * Tries each cell (rows 0 to 8, columns 0 to 7) as a start and grows its group breadth-first:
	 * tmppos doubles as the queue, so the inner loop's bound grows as neighbours are appended.
	 * Only neighbours equal to the start value and in 1 to 4 join, so a start of any other value
	 * stays a group of one. Once balssmatched is set, the remaining iterations do nothing.
	 */
	public static void Draw_nomatch3()
	{
		int Two=0;
		for(int i=0;i<9;i++)
		{
			for(int j=0;j<8;j++)
			{
				if(!balssmatched)
				{
					
					 tmpcount=0;
					int center=LevelMatrix.Level_Array[i][j];
					// Key is the row digit followed by the column digit, for example row 3, column
					// 5 gives "35".
					tmppos.add(""+i+j);
					tmprow.add(i);
					tmpcol.add(j);
					tmpcount++;
					if(tmppos.size()>Two)
					{
						for(int z=0;z<tmppos.size();z++)
						{
							int row = tmprow.get(z);
							int col = tmpcol.get(z);
							//topbottom matching
							if(row-1<8 && row-1>=0 && col>=0 && col<9 && !tmppos.contains(""+(row-1)+col) && LevelMatrix.Level_Array[row-1][col]>0 && LevelMatrix.Level_Array[row-1][col]<16)
							{
								// Upward neighbour: row-1 must be 0 to 7, its value 1 to 15 and
								// not already listed; it joins only if it equals center and is
								// below 5.
								tmpval.add(LevelMatrix.Level_Array[row-1][col]);
								if(tmpval.get(tmpval.size()-1).equals(center) && tmpval.get(tmpval.size()-1)>0 && tmpval.get(tmpval.size()-1)<5)
								{
									tmprow.add(row-1);
									tmpcol.add(col);
									String tmp = ""+(row-1)+col;
									tmppos.add(tmp);
									tmpcount++;
								}
								tmpval.clear();
							}
							if(row+1>0 && row+1 <9 && col>=0 && col<9 && !tmppos.contains(""+(row+1)+col) && LevelMatrix.Level_Array[row+1][col]>0 && LevelMatrix.Level_Array[row+1][col]<16)
							{
								// Downward neighbour: row+1 must be 1 to 8.
								tmpval.add(LevelMatrix.Level_Array[row+1][col]);
								if(tmpval.get(tmpval.size()-1).equals(center) && tmpval.get(tmpval.size()-1)>0 && tmpval.get(tmpval.size()-1)<5)
								{
									tmprow.add(row+1);
									tmpcol.add(col);
									String tmp = ""+(row+1)+col;
									tmppos.add(tmp);
									tmpcount++;
								}
								tmpval.clear();
							}
							//leftright matching
							if(row>=0 && row<9 && col+1>0 && col+1<8 && !tmppos.contains(""+row+(col+1)) && LevelMatrix.Level_Array[row][col+1]>0 && LevelMatrix.Level_Array[row][col+1]<16)
							{
								// Right neighbour: col+1 must be 1 to 7.
								tmpval.add(LevelMatrix.Level_Array[row][col+1]);
								if(tmpval.get(tmpval.size()-1).equals(center) && tmpval.get(tmpval.size()-1)>0 && tmpval.get(tmpval.size()-1)<5)
								{
									tmprow.add(row);
									tmpcol.add(col+1);
									String tmp = ""+row+(col+1);
									tmppos.add(tmp);
									tmpcount++;
								}
								tmpval.clear();
							}
							if(row>=0 && row<9 && col-1>=0 && col-1<8 && !tmppos.contains(""+row+(col-1)) && LevelMatrix.Level_Array[row][col-1]>0 && LevelMatrix.Level_Array[row][col-1]<16)
							{
								// Left neighbour: col-1 must be 0 to 7.
								tmpval.add(LevelMatrix.Level_Array[row][col-1]);
								if(tmpval.get(tmpval.size()-1).equals(center) && tmpval.get(tmpval.size()-1)>0 && tmpval.get(tmpval.size()-1)<5)
								{
									tmprow.add(row);
									tmpcol.add(col-1);
									
									String tmp = ""+row+(col-1);
									tmppos.add(tmp);
									tmpcount++;
								}
								tmpval.clear();
							}
						}
						// Example: three 2s at 40, 41 and 42 started from 40: pass z=0 adds 41,
						// pass z=1 reads 41 and adds 42, pass z=2 adds nothing, giving tmpcount 3.
						if(tmpcount>=3)
						{
							balssmatched=true;
						}
						// Emptied for the next start cell whether or not a match was found.
						tmpcol.clear();
						tmprow.clear();
						tmppos.clear();
						tmpcount=0;
					}
				}
			}
		}
	}
	
	/**
	 * Flood-fills from the tapped cell (tappedRow is the row, tappedCol the column) over orthogonal
	 * neighbours equal to tappedValue, then clears the group, scores it, updates targets and starts
	 * sliding. temprow, tempcol and position are parallel lists: index i names one cell in all
	 * three.
	 */
	public static void Matching_Delition(int tappedValue,int tappedRow,int tappedCol,ArrayList<Integer> temprow,ArrayList<Integer> tempcol,ArrayList<String> position)
	{
		// Group size including the tapped cell; it is not lowered when Draw_ver_hori later turns
		// that cell into a blaster, so score and target updates still count it.
		int count=1;
		position.add(""+tappedRow+tappedCol);
		temprow.add(tappedRow);
		tempcol.add(tappedCol);
		// A tapped blaster records its line. Because center is then 7 or 8 and joining needs a
		// value below 5, the flood fill adds nothing and count stays 1.
		if(tappedValue == 8)
		{
			Draw_matching_deletion.hold_ver=tappedValue;
			Draw_matching_deletion.take_ver=tappedCol;
		}
		else if(tappedValue==7)
		{
			Draw_matching_deletion.hold_hori=tappedValue;
			Draw_matching_deletion.take_hori=tappedRow;
		}
			
		int center = tappedValue;
		if(position.size()>0)
		{
			// position grows inside this loop, so every appended cell is itself examined in a
			// later pass, making this a breadth-first fill.
			for(int j=0;j<position.size();j++)
			{
				int row = temprow.get(j);
				int col = tempcol.get(j);
				//topbottom matching
				if(!position.contains(""+(row-1)+col) && row-1>=0 && row-1<8 && col>=0 && col<9 && LevelMatrix.Level_Array[row-1][col]>0 && LevelMatrix.Level_Array[row-1][col]<16)
				{
					// Draw_sprite_checking pushes this cell's value onto val; its last element is
					// tested and val is cleared before the next direction.
					Draw_sprite_checking(row-1,col,tappedValue);
					if(val.get(val.size()-1).equals(center) && val.get(val.size()-1)>0 && val.get(val.size()-1)<5)
					{
						temprow.add(row-1);
						tempcol.add(col);
						
						String tmp = ""+(row-1)+col;
						position.add(tmp);
						count++;
					}
					Draw_matching_deletion.val.clear();
				}
				if(!position.contains(""+(row+1)+col) && row+1>0 && row+1 <9 && col>=0 && col<9 && LevelMatrix.Level_Array[row+1][col]>0 && LevelMatrix.Level_Array[row+1][col]<16)
				{
					Draw_sprite_checking(row+1,col,tappedValue);
					if(val.get(val.size()-1).equals(center) && val.get(val.size()-1)>0 && val.get(val.size()-1)<5)
					{
						temprow.add(row+1);
						tempcol.add(col);
						
						String tmp = ""+(row+1)+col;
						position.add(tmp);
						count++;
					}
					val.clear();
				}
				//leftright matching
				if(!position.contains(""+row+(col+1)) && row>=0 && row<9 && col+1>0 && col+1<8 && LevelMatrix.Level_Array[row][col+1]>0 && LevelMatrix.Level_Array[row][col+1]<16)
				{
					Draw_sprite_checking(row,col+1,tappedValue);
					if(val.get(val.size()-1).equals(center) && val.get(val.size()-1)>0 && val.get(val.size()-1)<5)
					{
						temprow.add(row);
						tempcol.add(col+1);
						String tmp = ""+row+(col+1);
						position.add(tmp);
						count++;
					}
					val.clear();
				}
				if(!position.contains(""+row+(col-1)) && row>=0 && row<9 && col-1>=0 && col-1<8 && LevelMatrix.Level_Array[row][col-1]>0 && LevelMatrix.Level_Array[row][col-1]<16)
				{
					Draw_sprite_checking(row,col-1,tappedValue);
					if(val.get(val.size()-1).equals(center) && val.get(val.size()-1)>0 && val.get(val.size()-1)<5)
					{
						temprow.add(row);
						tempcol.add(col-1);
						String tmp = ""+row+(col-1);
						position.add(tmp);
						count++;
					}
					val.clear();
				}	
			}
		}
			// A blaster tap starts the line animation from the stored row or column; hold_hori is
			// checked first if both are set.
			if(hold_hori==7)
			{
				Animation_hor_ver.take_hori=Draw_matching_deletion.take_hori;
				gameplay.horVerAnimation = new Animation_hor_ver();
				gameplay.hori=true;
				if(MainScene.issound)
				{
					MyGdxGame.soundmanager.getSound("rowcol").play();
				}
			}
			else if(Draw_matching_deletion.hold_ver == 8)
			{
				Animation_hor_ver.take_ver=Draw_matching_deletion.take_ver;
				gameplay.horVerAnimation = new Animation_hor_ver();
				gameplay.vert=true;
				if(MainScene.issound)
				{
					MyGdxGame.soundmanager.getSound("rowcol").play();
				}
			}
			// A non-blaster group under three is a miss: only a sound plays, and board, score and
			// moves stay untouched.
			if(count<3 && hold_hori!=7 && Draw_matching_deletion.hold_ver != 8)
			{
				if(MainScene.issound)
				{
					MyGdxGame.soundmanager.getSound("nomatch").play();
				}
				hold_hori=0;
				Draw_matching_deletion.take_hori=0;
				Draw_matching_deletion.hold_ver=0;
				Draw_matching_deletion.take_ver=0;
			}
			else
			{
				if(MainScene.issound)
				{
					MyGdxGame.soundmanager.getSound("match").play();
				}
					gameplay.Game_play=false;
				// blastercount is the length of the blasted line (8 per row, 9 per column), which
				// Calculate_Score then scores in place of count.
				if(hold_hori == 7)
				{
					blastercount = 8;
				}
				else if(Draw_matching_deletion.hold_ver == 8)
				{
					blastercount = 9;
				}
				else
					blastercount = 0;
				Calculate_Score(count);
				// Groups of seven or more leave a blaster at the tapped cell; Draw_ver_hori drops
				// that cell from the three lists, so the clearing loop below leaves it in place.
				if(count>=7 && (hold_hori!=7 || Draw_matching_deletion.hold_ver == 8))
				{
					Draw_ver_hori(tappedValue,position,temprow,tempcol);
				}
				// The line blast runs before clearing; group cells lying on the line are zeroed
				// there and taken out of the lists, so the loop below handles only the rest.
				Draw_aaded_hor_ver(temprow,tempcol,position);
				// Each listed cell is zeroed, its corner recorded and its image moved from the
				// stage into round_move. Example: row 2, column 3 gives corner (3*58+8, 6*58+80) =
				// (182, 428) and hit point (211, 457).
				for(int i=0;i<position.size();i++)
				{
					LevelMatrix.Level_Array[temprow.get(i)][tempcol.get(i)]=0;
					int cellY = 8-temprow.get(i);
					int cellX = tempcol.get(i);
					
					float x = cellX*58+8;
					float y = cellY*58+80;
					
					object_x.add(x);
					object_y.add(y);
					
					x = x+29f;
					y = y+29f;
					
					Image img = (Image)gameplay.stage.hit(x,y, true);
					round_move.add(img);
					img.remove();
					// When the level has targets and the tapped value's target is still above
					// zero, the same image goes back on the stage at its cell.
					if(LevelMatrix.count >0)
					{
						if(tappedValue == 1 && gameplay.taget_1 > 0){
							img = round_move.get(round_move.size()-1);
							img.setBounds(x-29f,y-29f,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
							gameplay.stage.addActor(img);
						}
						if(tappedValue == 2 && gameplay.taget_2 > 0){
							img = round_move.get(round_move.size()-1);
							img.setBounds(x-29f,y-29f,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
							gameplay.stage.addActor(img);
						}
						if(tappedValue == 3 && gameplay.taget_3 > 0){
							img = round_move.get(round_move.size()-1);
							img.setBounds(x-29f,y-29f,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
							gameplay.stage.addActor(img);
						}
						if(tappedValue == 4 && gameplay.taget_4 > 0){
							img = round_move.get(round_move.size()-1);
							img.setBounds(x-29f,y-29f,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
							gameplay.stage.addActor(img);
						}
					}
				}
				// The else-if chain sets only the flag for the tapped value.
				if(LevelMatrix.count > 0 )
				{
					
					if(tappedValue == 1 && gameplay.taget_1 > 0){
						char1 = true;
					}
					else if(tappedValue == 2 && gameplay.taget_2 > 0){
						char2 = true;
					}
					else if(tappedValue == 3 && gameplay.taget_3 > 0){
						char3 = true;
					}
					else if(tappedValue == 4 && gameplay.taget_4 > 0){
						char4 = true;
					}
				}
				gameplay.ice = true;
				
				// Works on the lists after blaster and line removals, so only cells still listed
				// crack adjacent ice.
				Darw_ice_cracking_removing(position);
				objectMovement = new GameObjectMovement();
				gameplay.ShowCrackFall(tappedValue);
				if(ice_x.size()>0)
				{
					gameplay.iceAnimation = new ice();
					gameplay.ice_crack=true;
				}
				// The tapped value's target drops by the group size, floored at 0; for example
				// target 5 with count 7 gives 0.
				if(LevelMatrix.taget_1>0 && tappedValue==1)
				{
					if(gameplay.taget_1-count>=0)
						gameplay.taget_1=gameplay.taget_1-count;
					else
						gameplay.taget_1=0;
				}
				else if(LevelMatrix.taget_2>0 && tappedValue==2)
				{
					if(gameplay.taget_2-count>=0)
						gameplay.taget_2=gameplay.taget_2-count;
					else
						gameplay.taget_2=0;
				}
				else if(LevelMatrix.taget_3>0 && tappedValue==3)
				{
					if(gameplay.taget_3-count>=0)
						gameplay.taget_3=gameplay.taget_3-count;
					else
						gameplay.taget_3=0;
				}
				else if(LevelMatrix.taget_4>0 && tappedValue==4)
				{
					if(gameplay.taget_4-count>=0)
						gameplay.taget_4=gameplay.taget_4-count;
					else
						gameplay.taget_4=0;
				}
				else if(LevelMatrix.taget_5>0 && tappedValue==5)
				{
					if(gameplay.taget_5-count>=0)
						gameplay.taget_5=gameplay.taget_5-count;
					else
						gameplay.taget_5=0;
				}
				// A move is spent only for non-blaster taps and only when the level counts moves.
				if(LevelMatrix.move && hold_hori!=7 && Draw_matching_deletion.hold_ver!=8)
					gameplay.move_pont--;
				// Runs after the matrix is zeroed, because it looks for empty cells to fill.
				Draw_checking_sliding();
			}
	}
	
	/**
	 * Scans rows 0 to 7 top to bottom for a cell whose lower neighbour is empty and queues the
	 * pieces above it into position, slide_x, slide_y, counting and image. Cells of 5, 6 or 9 are
	 * never queued, and pieces above them get a longer drop that passes them. The first branch
	 * handles a piece over an empty cell, the second a 5, 6 or 9 cell over an empty cell.
	 */
	public static void Draw_checking_sliding()
	{
		int col,row;
		for(int i=0;i<8;i++)
		{
			for(int j=0;j<8;j++)
			{
				// row is the cell directly below.
				row=i+1;
				col=j;
				int center = LevelMatrix.Level_Array[i][j];
				int bottom = LevelMatrix.Level_Array[row][col];
				// center here includes blaster values 7 and 8, which fall like ordinary pieces.
				if(center>0 && center !=5 && center!=9 && center!=6 && bottom!=5 && bottom!=9 && bottom==0 && bottom!=6 && i<8)//if its normal balls
				{//balls
					float x = (j*58)+8;
					Image img = (Image)gameplay.stage.hit(x+29f,(8-i)*58+80+29f, true);
					if(img != null)
					{
						// counting_tmp starts at 1 for the empty cell directly below and grows by
						// each further empty cell down to row 8; a piece at row 3 with rows 4 and
						// 5 empty and row 6 filled gives 2.
						int counting_tmp =1,lp=i;
						// count the empty cells below
						while(row<8)
						{
							row++;
							if(LevelMatrix.Level_Array[row][col] != 0)
							{
								break;
							}
							counting_tmp++;
						}
							// Walks up the column from this cell; every piece above gets the same
							// drop, and each 5, 6 or 9 cell passed adds one so pieces above move
							// past it. 9 cells met here are removed and lower the ice target.
							for(int k=i;k>=0;k--)
							{
								img = (Image)gameplay.stage.hit(x+29f,(8-k)*58+80+29f, true);
								lp = k;
								if(LevelMatrix.Level_Array[lp][j] == 6 || LevelMatrix.Level_Array[lp][j] == 5 || LevelMatrix.Level_Array[lp][j] == 9)
								{
									 if(LevelMatrix.Level_Array[lp][j] == 9)
									 {
										 
										img = (Image)gameplay.stage.hit(x+29,(8-k)*58+80+29, true);
										if(img != null)
										{
											img.remove();
										}
										LevelMatrix.Level_Array[lp][j] = 0;
										if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
											gameplay.taget_5--;
									 }
									counting_tmp++;
									 continue;
								}
								else if(img!=null)
								{
									if(LevelMatrix.Level_Array[lp][j] == 0){
										continue;
									}
									String tmp = ""+lp+""+j;
									// A piece already queued by an earlier empty cell is requeued
									// with the new distance: its entries in all five lists are
									// removed and appended again, keeping them aligned.
									if(position.contains(tmp))
									{
										
										int position_len = position.indexOf(tmp);
										if(position_len>=0)
										{
											// Shortens the drop while the landing cell is 6, or is
											// 5 with counting_tmp above 0; && binds tighter than
											// ||, so that guard applies only to the 5 test.
											while(LevelMatrix.Level_Array[lp+counting_tmp][j] == 6 || LevelMatrix.Level_Array[lp+counting_tmp][j] == 5 && counting_tmp>0)
											{
												counting_tmp--;
											}
											slide_x.remove(position_len);
											slide_y.remove(position_len);
											position.remove(position_len);
											image.remove(position_len);
											counting.remove(position_len);
											tmp = ""+lp+""+j;
											position.add(tmp);//for avoiding re occurance ,if the image is already added it replaces
											slide_x.add(lp);
											slide_y.add(j);
											image.add(img);
											counting.add(counting_tmp);
										}
									}
									else
									{
										while(LevelMatrix.Level_Array[lp+counting_tmp][j] == 6 || LevelMatrix.Level_Array[lp+counting_tmp][j] == 5 && counting_tmp>0)
										{
											counting_tmp--;
										}
										slide_x.add(lp);
										slide_y.add(j);
										
										counting.add(counting_tmp);
										tmp = ""+lp+""+j;
										position.add(tmp);//for avoiding re occurance ,if the image is already added it replaces
										image.add(img);//for storing the actual image
									}
								}
							}	
					}
				}
				else if(center == 6 || center == 5|| center==9)
				{
					// counting_tmp starts at 2 to cover this 5, 6 or 9 cell and the empty cell
					// below it.
					if((bottom ==0 || bottom == 6 || bottom == 5 || bottom==9) && i<8)
					{
						int counting_tmp =2,ice_cr_tmp=i;
						if(bottom==0)
						{
							// Each stacked 5, 6 or 9 cell directly above adds one; 9 cells among
							// them are removed from stage and matrix and lower the ice target.
							while(ice_cr_tmp>0 && (LevelMatrix.Level_Array[ice_cr_tmp-1][col] == 6 || LevelMatrix.Level_Array[ice_cr_tmp-1][col]==5 || LevelMatrix.Level_Array[ice_cr_tmp-1][col]==9))	
							{	
								ice_cr_tmp--;
								if(LevelMatrix.Level_Array[ice_cr_tmp][col]==9){
									if(MainScene.issound)
									{
										MyGdxGame.soundmanager.getSound("ice").play();
									}
									float x = col*58+8+29;
									float y = (8-ice_cr_tmp)*58+80+29;
									
									Image img = (Image)gameplay.stage.hit(x,y,true);
									if(img!= null)
									{
										img.remove();
									}
									LevelMatrix.Level_Array[ice_cr_tmp][col] = 0;
									if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
										gameplay.taget_5--;
								}
								counting_tmp++;
							}
							// count the empty cells below
							while(row<8)
							{
								row++;
								if(LevelMatrix.Level_Array[row][col] != 0)
								{
									break;
								}
								counting_tmp++;
							}
							// Example: piece at row 2, a 6 at row 3, row 4 empty and row 5 filled
							// gives counting_tmp 2, so the piece is queued to drop from row 2 to
							// row 4.
							for(int k=i-1;k>=0;k--)
							{
								String tmp = ""+k+""+j;
								if(position.contains(tmp))
								{
									// extend the slide of a piece that is already queued
									int position_len = position.indexOf(tmp);
									int counted = counting.get(position_len);
									// If the extended landing cell is 5, 6 or 9 the extra distance
									// is dropped, and the new count is stored only when its
									// landing cell is empty.
									if(LevelMatrix.Level_Array[k+counted+counting_tmp][j] == 6 || LevelMatrix.Level_Array[k+counted+counting_tmp][j] == 5 || LevelMatrix.Level_Array[k+counted+counting_tmp][j] == 9)
									{
										counting_tmp = 0;
									}
									int new_count = counted+counting_tmp;
									if(LevelMatrix.Level_Array[k+new_count][j] == 0)
									{
										counting.set(position_len, new_count);
									}
								}
								else if(LevelMatrix.Level_Array[k][j] > 0 && LevelMatrix.Level_Array[k][j] < 5)
								{
									float x = (j*58)+8;
									Image img = (Image) gameplay.stage.hit(x+29f,(8-k)*58+80+29f, true);
									if(img != null)
									{
										// Pulls the landing point back up past any 5, 6 or 9
										// cells.
										while(LevelMatrix.Level_Array[k+counting_tmp][j] == 6 || LevelMatrix.Level_Array[k+counting_tmp][j] == 5 || LevelMatrix.Level_Array[k+counting_tmp][j] == 9)
										{
											counting_tmp--;
										}
										String tmp1 = ""+k+""+j;
										slide_x.add(k);
										slide_y.add(j);
										counting.add(counting_tmp);
										position.add(tmp1);
										image.add(img);
									}
								}
							}
						}
					}
				}
			}
		}
		// The Sliding_Filling is created only after all queues are complete.
		slde = new Sliding_Filling();
		gameplay.slide=true;
		if(gameplay.chk_sld && !gameplay.slide)
			gameplay.chk_sld=false;
	}
	/**
	 * For each column 0 to 7 that needs pieces from above, measures the gap under the top row and
	 * queues new random pieces into filling_y, Values, filling_image and Values_count. 5 cells at
	 * row counting_tmp-1 are cracked to 9 and 9 cells there are removed on the way. Each queued
	 * piece sets gameplay.chck and builds a new Sliding_Filling.
	 */
	public static void filling_check()
	{
		int col = 0;
		for(int i=0;i<8;i++)
		{
			col=i;
			int center=LevelMatrix.Level_Array[0][col];
			int tmp=LevelMatrix.Level_Array[1][col];

			// Any empty top cell qualifies; a 5, 6 or 9 top cell qualifies only when the cell
			// below is empty or also 5, 6 or 9.
			if((center == 0 && (tmp == 0 || tmp == 5 || tmp==6 || tmp==9)) 
					|| (center == 0) || (center == 6 && (tmp == 0 || tmp == 6 || tmp==9 || tmp==5)) || 
					(center == 5 && (tmp == 0  || tmp == 5 || tmp==9 || tmp==6)) || 
					(center == 9 && (tmp==0  || tmp==9 || tmp==5 || tmp==6)))
			{
				
				// counting_tmp counts the top cell, then the run of 5, 6 or 9 cells, then the run
				// of empty cells from row 1 down. Example: top empty, row 1 a 6, rows 2 and 3
				// empty and row 4 filled gives 1+1+2 = 4.
				int counting_tmp=1;
				int lp=1;
				while((LevelMatrix.Level_Array[lp][col] == 6 || LevelMatrix.Level_Array[lp][col] == 5|| LevelMatrix.Level_Array[lp][col]==9) && lp<8)	
				{	
					lp++;
					counting_tmp++;
				}
				while( LevelMatrix.Level_Array[lp][col] == 0 && lp<8)
				{
					lp++;
					counting_tmp++;
				}
				//to add new particle to the dray array
				if(counting_tmp>0)
				{
					// The bound is reread on each pass and counting_tmp drops by one per queued
					// piece, so successive Values_count entries fall by one.
					for(int k=0;k<=counting_tmp;k++)
					{
						int value;
						  gameplay.ran = new Random();
						// nextInt(4)+1 gives a value from 1 to 4; gameplay.ran is replaced with a
						// new Random on each pass.
						value=gameplay.ran.nextInt(4)+1;
						Image img= new  Image(gameplay.imageTexture(value));
									// Only a row that is still empty receives a new piece.
									if(LevelMatrix.Level_Array[k][col]==0)
									{
										// Each 5 at row counting_tmp-1 gets the crack image and
										// becomes 9, and counting_tmp shrinks by one per crack.
										while(LevelMatrix.Level_Array[counting_tmp-1][col] == 5)	
										{	
											
											float y = (8-(counting_tmp-1))*58+80+29;
											float x = col*58+8+29;
											Image img0 = (Image) gameplay.stage.hit(x, y, true);
											if(img0 != null){
												img0.remove();
												LevelMatrix.Level_Array[counting_tmp-1][col] =9;
												Image img1 = new Image(AssetsManager.iceCrackTexture);
												x  = x - 29;
												y = y - 29;
												img1.setBounds(x,y,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
												gameplay.stage.addActor(img1);
											}
											counting_tmp--;
										}
										// 9 cells at that row are removed from stage and matrix
										// and lower the ice target; the loop exits only once that
										// matrix cell is 0.
										while(LevelMatrix.Level_Array[counting_tmp-1][col] == 9)	
										{	
											if(MainScene.issound)
											{
												MyGdxGame.soundmanager.getSound("ice").play();
											}
											
											float y = (8-(counting_tmp-1))*58+80+29;
											float x = col*58+8+29;
											Image img0 = (Image) gameplay.stage.hit(x,y, true);
											if(img0 != null)
											{
												img0.remove();
												LevelMatrix.Level_Array[counting_tmp-1][col] = 0;
												if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
													gameplay.taget_5--;
											}
										}
										filling_y.add(col);
										Values.add(value);
										filling_image.add(img);
										Values_count.add(counting_tmp);
										gameplay.chck = true;
										slde = new Sliding_Filling();
										counting_tmp--;
									}
					}
				}
			}
		}
	}
	
	/**
	 * Adds to gameplay.text_score 30 for three or fewer cells, otherwise (count-3)*2*30. Examples:
	 * 4 gives 60, 5 gives 120, a row blast of 8 gives 300 and a column blast of 9 gives 360.
	 */
	public static void Calculate_Score(int count)
	{
		// A pending blast overrides the group size and is consumed, so the next call uses its own
		// count.
		if(blastercount > 0)
		{
			count = blastercount;
			blastercount = 0;
		}
		int multiplyer = 30;
		if(count > 3)
		{
			multiplyer = ((count-3)*2)*30;
		}

		gameplay.text_score += multiplyer;
	}
	
	/**
	 * For each cell with an orthogonal neighbour key in position, a 5 becomes 9 with the crack
	 * image, and a 9 is removed, set to 0, recorded in ice_x and ice_y and lowers the ice target.
	 * The else-if keeps a cell cracked in this pass from also being removed in it. Neighbour keys
	 * off the board, such as row -1 or column 8, never match a listed key.
	 */
	public static void Darw_ice_cracking_removing(ArrayList<String> position)
	{
		for(int i=0;i<9;i++)
		{
			for(int j=0;j<8;j++)
			{
				if(LevelMatrix.Level_Array[i][j] == 5 )
				{
					if((i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+(i+1)+""+j) && i+1<=8) || 
							(i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+(i-1)+""+j) && i-1>=0) ||
							(i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+i+""+(j+1)) && j+1<=8) ||
							(i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+i+""+(j-1)) && j-1>=0) 
							)
					{
						float x = j*58+8+29;
						float y = (8-i)*58+80+29;
						Image img = (Image) gameplay.stage.hit(x,y, true);
						// The matrix value changes only when an image was found at the cell.
						if(img != null)
						{
							img.remove();
							LevelMatrix.Level_Array[i][j] = 9;
							Image img1 = new Image(AssetsManager.iceCrackTexture);
							x  = x - 29;
							y = y - 29;
							img1.setBounds(x,y,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
							gameplay.stage.addActor(img1);
						}
					}
				}
				else if(LevelMatrix.Level_Array[i][j] == 9)
				{
					if((i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+(i+1)+""+j) && i+1<=8) || 
							(i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+(i-1)+""+j) && i-1>=0) ||
							(i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+i+""+(j+1)) && j+1<=8) ||
							(i<=8 && i>=0 && j>=0 && j<8 && position.contains(""+i+""+(j-1)) && j-1>=0) 
							)
					{
						if(MainScene.issound)
						{
							MyGdxGame.soundmanager.getSound("ice").play();
						}
						int cellY = 8-i;
						int cellX = j;
						float x = cellX*58+8;
						float y = cellY*58+80;
						// The corner is recorded before the hit test, so it is listed even when no
						// image is found.
						ice_x.add(x);ice_y.add(y);
						x = x+29f;
						y = y+29f;
						Image img = (Image) gameplay.stage.hit(x,y, true);
						if(img!= null)
						{
							img.remove();
							LevelMatrix.Level_Array[i][j] = 0;
							if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
								gameplay.taget_5--;
						}
					}
				}
			}
		}
	}
	
	/**
	 * With a horizontal blaster, clears the 8 cells of row take_hori holding values 1 to 5; with a
	 * vertical one, the 9 cells of column take_ver. Cells outside the group lower their target by
	 * one each, floored at 0, and any 5 lowers the ice target. Cells of 6, 7, 8 or 9 are left,
	 * including the tapped blaster, which Matching_Delition's clearing loop then zeroes.
	 */
	public static void Draw_aaded_hor_ver(ArrayList<Integer> temprow,ArrayList<Integer> col,ArrayList<String> position)
	{
		if(hold_hori==7)//to find out the added horizantal blast point
		{
			for(int q=0;q<8;q++)
			{
				if(!position.contains(""+take_hori+q) && LevelMatrix.Level_Array[take_hori][q]>0 && LevelMatrix.Level_Array[take_hori][q] <=5)
				{
					if(LevelMatrix.Level_Array[take_hori][q]==5)
					{
						if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
							gameplay.taget_5--;
					}
					if(LevelMatrix.taget_1>0 && LevelMatrix.Level_Array[take_hori][q]==1)
					{
						if(gameplay.taget_1-1>=0)//putting in the target
							gameplay.taget_1=gameplay.taget_1-1;
						else
							gameplay.taget_1=0;
					}
					else if(LevelMatrix.taget_2>0 && LevelMatrix.Level_Array[take_hori][q]==2)
					{
						if(gameplay.taget_2-1>=0)//putting in the target
							gameplay.taget_2=gameplay.taget_2-1;
						else
							gameplay.taget_2=0;
					}
					else if(LevelMatrix.taget_3>0 && LevelMatrix.Level_Array[take_hori][q]==3)
					{
						if(gameplay.taget_3-1>=0)//putting in the target
							gameplay.taget_3=gameplay.taget_3-1;
						else
							gameplay.taget_3=0;
					}
					else if(LevelMatrix.taget_4>0 && LevelMatrix.Level_Array[take_hori][q]==4)
					{
						if(gameplay.taget_4-1>=0)//putting in the target
							gameplay.taget_4=gameplay.taget_4-1;
						else
							gameplay.taget_4=0;
					}
					LevelMatrix.Level_Array[take_hori][q]=0;
					// Hit test at the cell's centre, 29 pixels in from its corner.
					Image img = (Image)gameplay.stage.hit(q*58+8+29f,(8-take_hori)*58+80+29f, true);
					img.remove();
				}
				else
				{
					if(position.contains(""+take_hori+q) && LevelMatrix.Level_Array[take_hori][q]>0 && LevelMatrix.Level_Array[take_hori][q] <=5)
					{
						if(LevelMatrix.Level_Array[take_hori][q] == 5){
							if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
								gameplay.taget_5--;
						}
						// Removing the same index from position, temprow and col keeps index i
						// naming one cell, and stops Matching_Delition's loop from looking up an
						// image already removed here.
						int index = position.indexOf(""+take_hori+q);
						position.remove(index);
						temprow.remove(index);
						col.remove(index);
						LevelMatrix.Level_Array[take_hori][q]=0;
						Image img = (Image)gameplay.stage.hit(q*58+8+29f,(8-take_hori)*58+80+29f, true);
						img.remove();
					}
				}
			}
		}
		if(hold_ver==8)//to find out the added vertical blast point
		{
			for(int p=0;p<9;p++)
			{
				if(!position.contains(""+p+take_ver) && LevelMatrix.Level_Array[p][take_ver]>0  && LevelMatrix.Level_Array[p][take_ver] <=5)
				{
					if(LevelMatrix.Level_Array[p][take_ver] == 5){
						if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
						gameplay.taget_5--;
					}
					if(LevelMatrix.taget_1>0  && LevelMatrix.Level_Array[p][take_ver]==1)
					{
						if(gameplay.taget_1-1>=0)//putting in the target
							gameplay.taget_1=gameplay.taget_1-1;
						else
							gameplay.taget_1=0;
					}
					else if(LevelMatrix.taget_2>0  && LevelMatrix.Level_Array[p][take_ver]==2)
					{
						if(gameplay.taget_2-1>=0)//putting in the target
							gameplay.taget_2=gameplay.taget_2-1;
						else
							gameplay.taget_2=0;
					}
					else if(LevelMatrix.taget_3>0  && LevelMatrix.Level_Array[p][take_ver]==3)
					{
						if(gameplay.taget_3-1>=0)//putting in the target
							gameplay.taget_3=gameplay.taget_3-1;
						else
							gameplay.taget_3=0;
					}
					else if(LevelMatrix.taget_4>0  && LevelMatrix.Level_Array[p][take_ver]==4)
					{
						if(gameplay.taget_4-1>=0)//putting in the target
							gameplay.taget_4=gameplay.taget_4-1;
						else
							gameplay.taget_4=0;
					}
					LevelMatrix.Level_Array[p][take_ver]=0;
					Image img = (Image)gameplay.stage.hit(take_ver*58+8+29f,(8-p)*58+80+29f, true);
					img.remove();
				}
				else
				{
					if(position.contains(""+p+take_ver) && LevelMatrix.Level_Array[p][take_ver]>0  && LevelMatrix.Level_Array[p][take_ver] <=5)
					{
						if(LevelMatrix.Level_Array[p][take_ver] == 5){
							if(gameplay.taget_5 > 0 && LevelMatrix.taget_5 > 0)
							gameplay.taget_5--;
						}
						int index = position.indexOf(""+p+take_ver);
						position.remove(index);
						temprow.remove(index);
						col.remove(index);
						LevelMatrix.Level_Array[p][take_ver]=0;
						Image img = (Image)gameplay.stage.hit(take_ver*58+8+29f,(8-p)*58+80+29f, true);
						img.remove();
					}
				}
			}
		}
	}
	
	/**
	 * Turns the first listed cell, which Matching_Delition always adds as the tapped cell, into a
	 * horizontal (7) or vertical (8) blaster chosen with equal odds. The cell's image is swapped
	 * for the blaster image, and index 0 is removed from all three lists so the clearing loop
	 * leaves the cell.
	 */
	public static void Draw_ver_hori(int hold_ver,ArrayList<String> position,ArrayList<Integer> temprow,ArrayList<Integer> col)
	{
		int x;
		
		// randomly form a horizontal or a vertical blaster
		x=gameplay.ran.nextInt(2)+1;
			if(x==1)
			{
				Image img = new Image(AssetsManager.horizontalBlaster);
				LevelMatrix.Level_Array[temprow.get(0)][col.get(0)]=7;
				int cellY = 8-temprow.get(0);
				int cellX = col.get(0);
				
				float x1 = cellX*58+8;
				float y1 = cellY*58+80;
				Image img1 = (Image)gameplay.stage.hit(x1+29f,29f+y1,true);
				img1.remove();
				
				img.setBounds(x1,y1,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
				gameplay.stage.addActor(img);
				
				position.remove(0);temprow.remove(0);col.remove(0);
			}
			else if(x==2)
			{
				Image img  = new Image(AssetsManager.verticalBlaster);
				LevelMatrix.Level_Array[temprow.get(0)][col.get(0)]=8;
				int cellY = 8-temprow.get(0);
				int cellX = col.get(0);
				
				float x1 = cellX*58+8;
				float y1 = cellY*58+80;
				Image img1 = (Image)gameplay.stage.hit(x1+29f,29f+y1,true);
				img1.remove();
				
				img.setBounds(x1,y1,Constants.CUBE_SIZE, Constants.CUBE_SIZE);
				gameplay.stage.addActor(img);
				
				position.remove(0);temprow.remove(0);col.remove(0);
			}
	}
	
	/**
	 * Appends the value at row and column to val; each branch appends the cell's own value, and
	 * callers compare val's last element with the group value.
	 */
	public static void Draw_sprite_checking(int row,int col,int hold_ver)
	{
		//records the cell's value for the caller's match check
		if(LevelMatrix.Level_Array[row][col]==7)
			val.add(7);
		else if(LevelMatrix.Level_Array[row][col]==8)
			val.add(8);
		else
			val.add(LevelMatrix.Level_Array[row][col]);
	}
	/**
	 * Copies the remaining gameplay targets into gameplay.tempTarget in order 1 to 5, filling
	 * consecutive slots from 0 for each target the level uses, up to LevelMatrix.count slots.
	 * Example: count 2 with only targets 2 and 4 set writes taget_2 to slot 0 and taget_4 to slot
	 * 1.
	 */
	public static void targetupdate()
	{
		int tmp,tmp1;
		 tmp = tmp1 = LevelMatrix.count;
			 if(LevelMatrix.taget_1>0 && tmp>0)
			 {
				 // tmp1-tmp is the number of slots already written.
				 gameplay.tempTarget.set(tmp1-tmp, gameplay.taget_1);
				 tmp--;
			 }
			 if(LevelMatrix.taget_2>0 && tmp>0)
			 {
				 gameplay.tempTarget.set(tmp1-tmp, gameplay.taget_2);
				 tmp--;
			 }
			 if(LevelMatrix.taget_3>0 && tmp>0)
			 {
				 gameplay.tempTarget.set(tmp1-tmp, gameplay.taget_3);
				 tmp--;
			 }
			 if(LevelMatrix.taget_4>0 && tmp>0)
			 {
				 gameplay.tempTarget.set(tmp1-tmp, gameplay.taget_4);
				 tmp--;
			 }
			 if(LevelMatrix.taget_5>0 && tmp>0)
			 {
				 gameplay.tempTarget.set(tmp1-tmp, gameplay.taget_5);
				 tmp--;
			 }
	}

}
